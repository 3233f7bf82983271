/*
 * Exit confirmation with two buttons. Both close the hosting activity, and only the confirm button
 * first sends CODE_EXIT to CoreInnerSDK's result callback.
 */
package com.galvafen.sdk.internal.view.fragment.exit;

import android.view.View;
import android.widget.Button;

import com.galvafen.sdk.CoreInnerSDK;
import com.galvafen.sdk.GalvaFenCode;
import com.galvafen.sdk.internal.R$id;
import com.galvafen.sdk.internal.R$layout;
import com.galvafen.sdk.internal.account.AppInitializer;
import com.galvafen.sdk.internal.account.inject.ViewInject;
import com.galvafen.sdk.internal.base.BaseFragment;

/**
 * 退出确认页：确认时把退出结果报给游戏，取消时关闭页面。
 */
public class ExitFragment extends BaseFragment implements View.OnClickListener {

    @ViewInject(id = R$id.sure, clickable = true)
    private Button sureButton;
    @ViewInject(id = R$id.cancel, clickable = true)
    private Button cancelButton;

    @Override
    public int getContentViewId() {
        return R$layout.xy_fragment_exit;
    }

    @Override
    public void refreshView() {
        // The page starts empty; nothing to fill.
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppInitializer.getResId(R$id.sure)) {
            CoreInnerSDK.getInstance().onResult(GalvaFenCode.CODE_EXIT, "exit");
        }
        // Reached by either button, so cancel needs no branch of its own; the report above goes
        // out before the activity is finished.
        getActivity().finish();
    }
}
