package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.withdrawal;

import com.galvafen.sdk.internal.entity.UserEntity.UserExtend2;
import com.galvafen.sdk.internal.manager.EventCallback;

class WithdrawalBalanceListener implements EventCallback<UserExtend2> {

    final WithdrawalKindFragment fragment;

    WithdrawalBalanceListener(WithdrawalKindFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Uses the event payload rather than rereading the session, with the same "%.2f 元" format as
     * refreshView; 12.5 shows as "12.50 元".
     */
    @Override
    public void onEvent(UserExtend2 extend) {
        fragment.normalBalanceView.setText(String.format("%.2f 元",extend.getNormalBalance()));
        fragment.flashBalanceView.setText(String.format("%.2f 元",extend.getFlashBalance()));
    }
}
