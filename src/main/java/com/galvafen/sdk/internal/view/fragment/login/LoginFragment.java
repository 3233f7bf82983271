/*
 * Login page whose two buttons are told apart by resolved resource id. The account path checks the
 * fields locally and hands them to LoginLauncher, while the guest path hands over only the
 * activity. The page itself sends no request and does not close itself.
 */
package com.galvafen.sdk.internal.view.fragment.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galvafen.sdk.internal.R$id;
import com.galvafen.sdk.internal.R$layout;
import com.galvafen.sdk.internal.account.AppInitializer;
import com.galvafen.sdk.internal.account.inject.ViewInject;
import com.galvafen.sdk.internal.base.BaseFragment;
import com.galvafen.sdk.p.view.fragment.login.LoginLauncher;

/**
 * 登录页：账号密码登录或游客登录，登录成功后页面关闭（LoginLauncher）。
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener {

    @ViewInject(id = R$id.account_name)
    private EditText accountView;
    @ViewInject(id = R$id.password)
    private EditText passwordView;
    @ViewInject(id = R$id.tip_msg)
    private TextView tipView;
    @ViewInject(id = R$id.login, clickable = true)
    private Button loginButton;
    @ViewInject(id = R$id.guest_login, clickable = true)
    private Button guestButton;

    @Override
    public int getContentViewId() {
        return R$layout.xy_fragment_login;
    }

    @Override
    public void refreshView() {
        // The page starts empty; nothing to fill.
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppInitializer.getResId(R$id.login)) {
            String account = accountView.getText().toString().trim();
            // The password is not trimmed, so spaces are sent as typed; a password made only of
            // spaces passes the empty check below.
            String password = passwordView.getText().toString();
            // An empty field is refused here and nothing is sent.
            if (TextUtils.isEmpty(account)) {
                tipView.setText("请输入账号");
            } else if (TextUtils.isEmpty(password)) {
                tipView.setText("请输入密码");
            } else {
                // Clears any earlier error before launching.
                tipView.setText("");
                LoginLauncher.launch(getActivity(), account, password);
            }
        } else if (id == AppInitializer.getResId(R$id.guest_login)) {
            // Guest login skips every field check and needs nothing typed.
            LoginLauncher.launch(getActivity());
        }
    }
}
