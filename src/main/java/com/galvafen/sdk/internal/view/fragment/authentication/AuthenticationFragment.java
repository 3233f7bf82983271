/*
 * Adds name and ID-card fields to the phone-binding page and replaces its bind step. Both inputs
 * are checked before any request is sent. The phone bind runs first, and the ID-card bind follows
 * only when it succeeds. The second BindCallback has no next step, so it ends the flow.
 */
package com.galvafen.sdk.internal.view.fragment.authentication;

import android.widget.EditText;

import com.galvafen.sdk.internal.R$id;
import com.galvafen.sdk.internal.R$layout;
import com.galvafen.sdk.internal.account.inject.ViewInject;
import com.galvafen.sdk.internal.view.fragment.bind.BindCallback;
import com.galvafen.sdk.internal.view.fragment.bind.BindInput;
import com.galvafen.sdk.internal.view.fragment.bind.PhoneFragment;
import com.galvafen.sdk.p.auth.AuthManager;

/**
 * 手机号与实名同页绑定：先绑手机，成功后再提交姓名与身份证号。
 */
public class AuthenticationFragment extends PhoneFragment {

    @ViewInject(id = R$id.user_name)
    private EditText nameView;
    @ViewInject(id = R$id.id_card)
    private EditText idCardView;

    @Override
    public int getContentViewId() {
        return R$layout.xy_fragment_authentication;
    }

    @Override
    protected void bind(String phone, String code) {
        // Read now and captured as finals, so the later ID-card request uses the text as it was at
        // click time.
        final String realName = nameView.getText().toString().trim();
        final String idCard = idCardView.getText().toString().trim();
        // The phone error wins, because the ID-card check runs only when the phone and code pass;
        // the tip therefore shows one message at a time.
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
