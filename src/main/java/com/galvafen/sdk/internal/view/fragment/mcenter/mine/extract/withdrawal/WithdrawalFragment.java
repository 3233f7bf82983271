/*
 * Lets the user pick one withdrawal amount from a grid of gears and submit it for one account
 * type. newInstance packs the gear list and the type into arguments. refreshView builds the grid
 * from that list, preselects the first gear and shows the session's getWxNickName value. The click
 * listener keeps selectedGear current, submitWithdraw posts it, and WithdrawalCallback applies the
 * reply.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.withdrawal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.priravex.mnwzdtw.R;
import com.galvafen.sdk.common.Constant;
import com.galvafen.sdk.common.http.callback.SDKCallback;
import com.galvafen.sdk.internal.account.AppInitializer;
import com.galvafen.sdk.internal.account.inject.ViewInject;
import com.galvafen.sdk.internal.base.BaseFragment;
import com.galvafen.sdk.internal.base.UserRequestParam;
import com.galvafen.sdk.internal.entity.UserEntity.UserExtend2;
import com.galvafen.sdk.internal.entity.UserEntity.UserExtend2.WdGear;
import com.galvafen.sdk.internal.manager.SessionManager;
import com.galvafen.sdk.utils.http.HttpUtils;

import java.util.ArrayList;

public class WithdrawalFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle key for the gear list. The account type uses the literal key "WITHDRAWAL_MAKE", which
     * submitWithdraw reads back.
     */
    public static final String GEAR_LIST_KEY = "WD_GEAR";
    @ViewInject(id = R.drawable.ttdownloader_bg_kllk_btn2)
    GridView gearGrid;
    @ViewInject(id = R.drawable.ttdownloader_bg_kllk_btn1, clickable = true)
    private View submitButton;
    @ViewInject(id = com.priravex.mnwzdtw.R.drawable.xy_account_center_customer_qq, clickable = true)
    private View serviceButton;
    @ViewInject(id = R.drawable.xy_account_center_arrow_left2)
    private TextView nicknameView;
    /**
     * Set to the first gear in refreshView and replaced by WithdrawalGearClickListener on each
     * tap. submitWithdraw sends its id as level_id.
     */
    WdGear selectedGear;
    SDKCallback<JSONObject> withdrawCallback = new WithdrawalCallback(this);

    @Override
    public int getContentViewId() {
        return com.priravex.mnwzdtw.R.id.btn_init;
    }

    /**
     * gears must be non-empty, because refreshView selects index 0 unconditionally. accountType is
     * stored under "WITHDRAWAL_MAKE" and sent as account_type; WithdrawalKindFragment passes 1 for
     * normal and 2 for flash.
     */
    public static Fragment newInstance(ArrayList<WdGear> gears,int accountType) {
        Fragment fragment = new WithdrawalFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(GEAR_LIST_KEY,gears);
        bundle.putInt("WITHDRAWAL_MAKE",accountType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void refreshView() {
        // Read from the arguments rather than a field, so a fragment recreated from its saved
        // arguments rebuilds the same grid.
        ArrayList<WdGear> gearList = getArguments().getParcelableArrayList(GEAR_LIST_KEY);
        WithdrawalGearAdapter adapter = new WithdrawalGearAdapter(getActivity(),gearList);
        gearGrid.setAdapter(adapter);
        gearGrid.setOnItemClickListener(new WithdrawalGearClickListener(this,gearList));
        // Matches the grid tag default of 0, which the adapter and the click listener both treat
        // as the selected position before any tap.
        selectedGear = gearList.get(0);
        UserExtend2 extend = SessionManager.getInstance().getUserExtend2();
        nicknameView.setText(extend.getWxNickName());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids are compared after resolving through AppInitializer.getResId; any other id falls
        // through and does nothing.
        if(id == AppInitializer.getResId(R.drawable.ttdownloader_bg_kllk_btn1)){
            submitWithdraw();
        }else if(id == AppInitializer.getResId(com.priravex.mnwzdtw.R.drawable.xy_account_center_customer_qq)){
            // The service button closes this screen the same way onBackPressed does.
            getFragmentManager().popBackStack();
        }
    }

    public void submitWithdraw(){
        UserRequestParam param = new UserRequestParam();
        param.put("role_id",SessionManager.getInstance().getRoleId());
        param.put("level_id",selectedGear.getId());
        // The account type is 1 or 2, as set by newInstance; receive_type is always 1 here.
        param.put("account_type",getArguments().getInt("WITHDRAWAL_MAKE"));
        param.put("receive_type",1);
        HttpUtils.getInstance().httpPost(Constant.SDK.URL.AccountCenter.WITHDRAW,param,withdrawCallback);
    }

    @Override
    public boolean onBackPressed() {
        getFragmentManager().popBackStack();
        // Pops this screen and returns true to report the back press as consumed.
        return true;
    }
}
