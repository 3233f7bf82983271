/*
 * Shows the account centre's own-profile page: avatar, user name and balance come from
 * SessionManager's two user-extend objects when refreshView runs. Later balance changes arrive
 * through the extendEvent listener, which onCreate registers and onDestroy removes. onClick
 * dispatches taps on the three clickable views by comparing the view id with
 * AppInitializer.getResId of the resource each field is injected from. Each branch opens a page
 * through FragmentNavigator with the icon id and the gift flag.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priravex.mnwzdtw.R;
import com.galvafen.sdk.common.Constant;
import com.galvafen.sdk.common.picasso.CircleTransform;
import com.galvafen.sdk.common.picasso.Picasso;
import com.galvafen.sdk.common.utils.DeviceUtils;
import com.galvafen.sdk.common.utils.StringUtils;
import com.galvafen.sdk.internal.manager.EventCallback;
import com.galvafen.sdk.internal.manager.EventManager;
import com.galvafen.sdk.internal.manager.SessionManager;
import com.galvafen.sdk.internal.account.AppInitializer;
import com.galvafen.sdk.internal.account.inject.ViewInject;
import com.galvafen.sdk.internal.base.BaseFragment;
import com.galvafen.sdk.internal.entity.UserEntity;
import com.galvafen.sdk.internal.view.ViewEventType;
import com.galvafen.sdk.internal.view.fragment.mcenter.FragmentNavigator;
import com.galvafen.sdk.internal.view.fragment.mcenter.mine.exercise.ExerciseFragment;
import com.galvafen.sdk.internal.view.fragment.mcenter.mine.info.InfoFragment;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    @ViewInject(id = R.drawable.xy_upgrade_btn_confirm)
    private ImageView avatarView;
    @ViewInject(id = R.drawable.xy_upgrade_progressbar)
    private TextView userNameView;
    @ViewInject(id = R.drawable.xy_ic_float_nor)
    private TextView balanceView;
    @ViewInject(id = R.drawable.xy_account_center_arrow_left, clickable = true)
    private View infoButton;
    @ViewInject(id = R.drawable.xy_customer_selector, clickable = true)
    private View customerButton;
    @ViewInject(id = R.drawable.xy_ic_float_sel, clickable = true)
    private View extractButton;

    /**
     * Icon resource that refreshView picks from the gift flag and that onClick hands to each page
     * it opens; it stays 0 until refreshView has run.
     */
    private int iconId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // eventListener is a field initialised at declaration, so it is already set when onCreate
        // registers it; onDestroy must pass the same instance to unregister.
        EventManager.getInstance().register(ViewEventType.extendEvent, eventListener);
    }

    @Override
    public int getContentViewId() {
        return R.id.btn_user_auth;
    }

    @Override
    public void refreshView() {
        iconId = isGiftMode() ? AppInitializer.getResId(R.drawable.xy_account_center_gift_icon)
                              : AppInitializer.getResId(R.drawable.xy_account_center_ali_icon);
        UserEntity.UserExtend userExtend = SessionManager.getInstance().getUserExtend();
        UserEntity.UserExtend2 userExtend2 = SessionManager.getInstance().getUserExtend2();

        // The avatar is loaded only when the stored path is non-empty. Its URL is
        // Constant.DomainSdkImg followed by that path, and CircleTransform crops it round using
        // 1dp converted to pixels.
        if (!StringUtils.isEmpty(userExtend.getAvatar())) {
            String avatarUrl = Constant.DomainSdkImg + userExtend.getAvatar();
            CircleTransform transform = new CircleTransform(true, DeviceUtils.Density.dip2px(getActivity(), 1.0F));
            Picasso.get().load(avatarUrl).transform(transform).into(avatarView);
        }
        userNameView.setText(userExtend.getUserName());
        // Two decimals with a yuan sign, so a total of 12.5 shows as ￥12.50.
        balanceView.setText(String.format("￥%.2f", userExtend2.getTotalBalance()));
        customerButton.setVisibility(userExtend2.isExpireAward() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppInitializer.getResId(R.drawable.xy_account_center_arrow_left)) {
            FragmentNavigator.getInstance().navigate(InfoFragment.class, iconId, isGiftMode());

        } else if (id == AppInitializer.getResId(R.drawable.xy_customer_selector)) {
            FragmentNavigator.getInstance().navigate(ExerciseFragment.class, iconId, isGiftMode());

        } else if (id == AppInitializer.getResId(R.drawable.xy_ic_float_sel)) {
            // The extract page's class has the same simple name as the imported InfoFragment, so
            // it is written fully qualified; it is always opened with gift mode set to true.
            FragmentNavigator.getInstance().navigate(com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.InfoFragment.class, iconId, true);
        }
    }


    @Override
    public void onDestroy() {
        EventManager.getInstance().unregister(ViewEventType.extendEvent, eventListener);
        super.onDestroy();
    }

    private EventCallback eventListener = new EventCallback() {
        @Override
        public void onEvent(Object data) {
            // The cast assumes that whoever posts extendEvent sends a UserExtend2; only the
            // balance and the customer button are refreshed here, not the name or avatar.
            UserEntity.UserExtend2 userExtend2 = (UserEntity.UserExtend2) data;
            balanceView.setText(String.format("￥%.2f", userExtend2.getTotalBalance()));
            customerButton.setVisibility(userExtend2.isExpireAward() ? View.VISIBLE : View.GONE);
        }
    };
}
