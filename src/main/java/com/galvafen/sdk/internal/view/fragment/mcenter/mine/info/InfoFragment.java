/*
 * Read-only account page filled in refreshView from SessionManager's user extension. Its only
 * action is the back button, which pops this page off the activity's back stack.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.info;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvafen.sdk.internal.R$id;
import com.galvafen.sdk.internal.R$layout;
import com.galvafen.sdk.internal.account.AppInitializer;
import com.galvafen.sdk.internal.account.inject.ViewInject;
import com.galvafen.sdk.internal.base.BaseFragment;
import com.galvafen.sdk.internal.entity.UserEntity;
import com.galvafen.sdk.internal.manager.SessionManager;

/**
 * Account info page: the user's name, bound phone and ID card; an empty one shows "未绑定".
 */
public class InfoFragment extends BaseFragment implements View.OnClickListener {

    @ViewInject(id = R$id.user_name)
    private TextView userNameView;
    @ViewInject(id = R$id.phone_number)
    private TextView phoneView;
    @ViewInject(id = R$id.id_card)
    private TextView idCardView;
    @ViewInject(id = R$id.back, clickable = true)
    private View backButton;

    @Override
    public int getContentViewId() {
        return R$layout.xy_fragment_account_center_info;
    }

    @Override
    public void refreshView() {
        // Assumes a session user extension exists; a null result here would fail at the first
        // getter.
        UserEntity.UserExtend userExtend = SessionManager.getInstance().getUserExtend();
        // The name is shown as stored, without the 未绑定 fallback that the phone and ID card get.
        userNameView.setText(userExtend.getUserName());
        phoneView.setText(TextUtils.isEmpty(userExtend.getAuthPhone()) ? "未绑定" : userExtend.getAuthPhone());
        idCardView.setText(TextUtils.isEmpty(userExtend.getIdCard()) ? "未绑定" : userExtend.getIdCard());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppInitializer.getResId(R$id.back)) {
            // Undoes the top back-stack transaction, which returns to the page shown before this
            // one.
            getFragmentManager().popBackStack();
        }
    }
}
