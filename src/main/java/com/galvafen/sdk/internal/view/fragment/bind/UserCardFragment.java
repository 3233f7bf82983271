/*
 * ID-card bind page with a single clickable button, so onClick acts without checking the view id.
 * The inputs are trimmed and checked, and the tip is set to the result, where null clears it. A
 * valid entry sends one bind request whose BindCallback has no next step, so success refreshes the
 * user and closes the page.
 */
package com.galvafen.sdk.internal.view.fragment.bind;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galvafen.sdk.common.AuthUser;
import com.galvafen.sdk.internal.R$id;
import com.galvafen.sdk.internal.R$layout;
import com.galvafen.sdk.internal.account.inject.ViewInject;
import com.galvafen.sdk.internal.base.BaseFragment;
import com.galvafen.sdk.p.auth.AuthManager;

/**
 * 实名认证：姓名 + 身份证号。
 */
public class UserCardFragment extends BaseFragment implements View.OnClickListener {

    @ViewInject(id = R$id.user_name)
    private EditText nameView;
    @ViewInject(id = R$id.id_card)
    private EditText idCardView;
    @ViewInject(id = R$id.tip_msg)
    private TextView tipView;
    @ViewInject(id = R$id.id_card_bind, clickable = true)
    private Button bindButton;

    @Override
    public int getContentViewId() {
        return R$layout.xy_fragment_bind_id_card;
    }

    @Override
    public void refreshView() {
        // The page starts empty; nothing to fill.
    }

    @Override
    public void onClick(View v) {
        String realName = nameView.getText().toString().trim();
        String idCard = idCardView.getText().toString().trim();
        // This is the same check as the combined page's second step, so both pages refuse the same
        // input.
        String error = BindInput.checkIdCard(realName, idCard);
        tipView.setText(error);
        if (error == null) {
            AuthManager.getInstance().bindIdCard(realName, idCard, new BindCallback(this, null));
        }
    }

    @Override
    public void onDestroy() {
        // Closing the page before the server answered: the bind failed.
        AuthManager.getInstance().onBindResult(AuthUser.Status.AUTH_BIND_FAIL);
        super.onDestroy();
    }
}
