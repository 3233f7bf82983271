/*
 * Phone bind page and the base of AuthenticationFragment. Clicks are routed by resolved resource
 * id: the send-code path checks only the phone, and the bind path goes through the overridable
 * bind method. tipView is protected so the subclass shows its errors in the same place. Every
 * check writes its result there, so a null result clears an old tip.
 */
package com.galvafen.sdk.internal.view.fragment.bind;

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
import com.galvafen.sdk.p.auth.AuthManager;

/**
 * 绑定手机号：手机号 + 短信验证码。
 */
public class PhoneFragment extends BaseFragment implements View.OnClickListener {

    @ViewInject(id = R$id.phone_number)
    private EditText phoneView;
    @ViewInject(id = R$id.verify_code)
    private EditText codeView;
    @ViewInject(id = R$id.tip_msg)
    protected TextView tipView;
    @ViewInject(id = R$id.get_captcha, clickable = true)
    private Button sendCodeButton;
    @ViewInject(id = R$id.phone_bind, clickable = true)
    private Button bindButton;

    @Override
    public int getContentViewId() {
        return R$layout.xy_fragment_bind_phone;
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
                // The send result only updates the tip; it neither finishes the page nor reports a
                // bind result.
                AuthManager.getInstance().sendPhoneCode(phone, new SendCodeCallback(tipView));
            }
        } else if (id == AppInitializer.getResId(R$id.phone_bind)) {
            // The code field is read only on this path, so sending a code never depends on it.
            bind(phone, codeView.getText().toString().trim());
        }
    }

    /**
     * Checks the page's fields and binds the phone; the combined page also binds the ID card.
     */
    protected void bind(String phone, String code) {
        String error = BindInput.checkPhone(phone, code);
        tipView.setText(error);
        if (error == null) {
            AuthManager.getInstance().bindPhone(phone, code, new BindCallback(this, null));
        }
    }

    @Override
    public void onDestroy() {
        // Closing the page before the server answered: the bind failed.
        AuthManager.getInstance().onBindResult(AuthUser.Status.AUTH_BIND_FAIL);
        super.onDestroy();
    }
}
