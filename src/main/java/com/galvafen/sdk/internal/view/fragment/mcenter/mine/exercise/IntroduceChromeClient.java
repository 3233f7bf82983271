/*
 * Dismisses the activity's dialog through DialogManager once the IntroduceFragment web page
 * reports loading progress above 90.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.exercise;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.galvafen.sdk.internal.manager.DialogManager;

class IntroduceChromeClient extends WebChromeClient {
    final IntroduceFragment fragment;

    IntroduceChromeClient(IntroduceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Any value from 91 to 100 qualifies, so each later progress update calls dismissDialog
        // again.
        if (newProgress > 90) {
            DialogManager.getInstance().dismissDialog(fragment.getActivity());
        }
    }
}
