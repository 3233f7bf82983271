package com.galvafen.sdk.internal.view.fragment.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galvafen.sdk.common.AuthUser;
import com.galvafen.sdk.internal.R$id;
import com.galvafen.sdk.internal.R$layout;
import com.galvafen.sdk.internal.account.AppInitializer;
import com.galvafen.sdk.internal.account.inject.ViewInject;
import com.galvafen.sdk.internal.base.BaseFragment;
import com.galvafen.sdk.internal.view.fragment.bind.BindCallback;
import com.galvafen.sdk.internal.view.fragment.bind.BindInput;
import com.galvafen.sdk.internal.view.fragment.bind.SendCodeCallback;
import com.galvafen.sdk.p.auth.AuthManager;

/**
 * 手机号与实名同页绑定：先绑手机，成功后再提交姓名与身份证号。
 */
public class AuthenticationFragment extends BaseFragment implements View.OnClickListener {

    @ViewInject(id = R$id.phone_number)
    private EditText phoneView;
    @ViewInject(id = R$id.verify_code)
    private EditText codeView;
    @ViewInject(id = R$id.user_name)
    private EditText nameView;
    @ViewInject(id = R$id.id_card)
    private EditText idCardView;
    @ViewInject(id = R$id.tip_msg)
    private TextView tipView;
    @ViewInject(id = R$id.get_captcha, clickable = true)
    private Button sendCodeButton;
    @ViewInject(id = R$id.sure, clickable = true)
    private Button bindButton;

    @Override
    public int getButtonId() {
        return R$layout.xy_fragment_authentication;
    }

    @Override
    public void refreshView() {
        // The page starts empty; nothing to fill.
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        String phone = phoneView.getText().toString().trim();
        if (id == AppInitializer.getResId(R$id.get_captcha)) {
            String error = BindInput.checkPhone(phone);
            tipView.setText(error);
            if (error == null) {
                AuthManager.getInstance().sendPhoneCode(phone, new SendCodeCallback(tipView));
            }
        } else if (id == AppInitializer.getResId(R$id.sure)) {
            String code = codeView.getText().toString().trim();
            final String realName = nameView.getText().toString().trim();
            final String idCard = idCardView.getText().toString().trim();
            String error = BindInput.checkPhone(phone, code);
            if (error == null) {
                error = BindInput.checkIdCard(realName, idCard);
            }
            tipView.setText(error);
            if (error == null) {
                AuthManager.getInstance().bindPhone(phone, code, new BindCallback(this, new Runnable() {
                    @Override
                    public void run() {
                        AuthManager.getInstance().bindIdCard(realName, idCard,
                                new BindCallback(AuthenticationFragment.this, null));
                    }
                }));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Closing the page before the server answered: the bind failed.
        AuthManager.getInstance().onBindResult(AuthUser.Status.AUTH_BIND_FAIL);
        super.onDestroy();
    }
}
