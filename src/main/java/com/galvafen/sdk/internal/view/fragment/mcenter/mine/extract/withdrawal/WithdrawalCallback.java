/*
 * Handles the reply to a withdrawal request. A dialog is shown in onPrepare and dismissed in
 * onFinish. A success writes the three returned balances into the session's user extension and
 * broadcasts it, and a failure toasts the server message.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.withdrawal;

import com.alibaba.fastjson.JSONObject;
import com.galvafen.sdk.common.GalvaFenToast;
import com.galvafen.sdk.common.http.callback.SDKCallback;
import com.galvafen.sdk.internal.entity.UserEntity.UserExtend2;
import com.galvafen.sdk.internal.manager.DialogManager;
import com.galvafen.sdk.internal.manager.EventManager;
import com.galvafen.sdk.internal.manager.SessionManager;
import com.galvafen.sdk.internal.view.ViewEventType;

class WithdrawalCallback extends SDKCallback<JSONObject> {

    final WithdrawalFragment fragment;

    WithdrawalCallback(WithdrawalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject data) {
        applyBalances(data);
    }

    @Override
    public void onPrepare() {
        DialogManager.getInstance().showDialog(fragment.getActivity());
    }

    public void applyBalances(JSONObject balances) {
        float total = balances.getFloat("total_balance");
        float nBalance = balances.getFloat("normal_balance");
        float fBalance = balances.getFloat("flash_balance");
        // The session object is changed in place, so both events carry the same instance that
        // SessionManager hands out.
        UserExtend2 userExtend2 = SessionManager.getInstance().getUserExtend2();
        userExtend2.setTotalBalance(total);
        userExtend2.setNormalBalance(nBalance);
        userExtend2.setFlashBalance(fBalance);
        //刷新余额显示
        EventManager.getInstance().notifyEvent(ViewEventType.extendEvent, userExtend2);
        //刷新流水明细
        EventManager.getInstance().notifyEvent(ViewEventType.balanceEvent, userExtend2);
        // The success toast is shown only after both the extendEvent and the balanceEvent have
        // been sent.
        GalvaFenToast.showToastShort(fragment.getActivity(), "提现成功");
    }

    @Override
    public void onFail(int errcode, String errmsg) {
        GalvaFenToast.showToastShort(fragment.getActivity(), errmsg);
    }

    @Override
    public void onFinish() {
        // Closes the dialog opened in onPrepare.
        DialogManager.getInstance().dismissDialog(fragment.getActivity());
    }

}
