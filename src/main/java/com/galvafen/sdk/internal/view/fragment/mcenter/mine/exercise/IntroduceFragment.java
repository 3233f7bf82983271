/*
 * Shows the exercise introduction page in a WebView, loading EXERCISE_INTRODUCE with the app id
 * and the session user's open id as query parameters. JavaScript is on and caching uses the
 * default mode. A loading dialog is shown after the load starts, and both the close view and the
 * back key pop this page off the stack.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.exercise;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.priravex.mnwzdtw.R;
import com.galvafen.sdk.CoreInnerSDK;
import com.galvafen.sdk.common.Constant;
import com.galvafen.sdk.internal.account.AppInitializer;
import com.galvafen.sdk.internal.account.inject.ViewInject;
import com.galvafen.sdk.internal.base.BaseFragment;
import com.galvafen.sdk.internal.manager.DialogManager;
import com.galvafen.sdk.internal.manager.SessionManager;

public class IntroduceFragment extends BaseFragment implements View.OnClickListener{

    @ViewInject(id = R.drawable.xy_bkgd_side_bar_hide_selector)
    private WebView webView;

    @ViewInject(id = R.drawable.xy_account_center_customer_qq,clickable = true)
    private View closeButton;

    @Override
    public int getContentViewId() {
        return R.id.btn_anti_addiction;
    }

    @Override
    public void refreshView() {
        // With app id a1 and open id u9, the query is app_id=a1&user_id=u9, appended after a
        // question mark.
        String query = String.format("app_id=%s&user_id=%s",
                CoreInnerSDK.getInstance().getAppId(),
                SessionManager.getInstance().getUser().getOpenId());
        String loadUrl = Constant.SDK.URL.AccountCenter.EXERCISE_INTRODUCE + "?" + query;

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.loadUrl(loadUrl);
        // chromeClient is initialised at declaration, so it is already set when refreshView
        // attaches it.
        webView.setWebChromeClient(chromeClient);
        DialogManager.getInstance().showDialog(getActivity());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppInitializer.getResId(R.drawable.xy_account_center_customer_qq)) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public boolean onBackPressed() {
        getFragmentManager().popBackStack();
        // Returning true reports the back key as handled after the pop.
        return true;
    }

    private WebChromeClient chromeClient = new IntroduceChromeClient(this);
}
