/*
 * Keeps InfoFragment's balance text in step with UserExtend2 events by writing the total balance
 * with two decimals, so 3.5 becomes ￥3.50.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract;

import com.galvafen.sdk.internal.entity.UserEntity;
import com.galvafen.sdk.internal.manager.EventCallback;

class BalanceListener implements EventCallback<UserEntity.UserExtend2> {
    final InfoFragment fragment;

    BalanceListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(UserEntity.UserExtend2 message) {
        fragment.balanceText.setText(String.format("￥%.2f", message.getTotalBalance()));
    }
}
