/*
 * One tab page: a pull-to-refresh list of exercise records of the type stored in its arguments.
 * refreshView creates the ExerciseListLoader, shares one ExerciseAdapter between the loader and
 * the ListView, then asks for page 1. ExerciseRefreshListener and ExerciseListCallback drive later
 * pages through the package-visible loader, refreshLayout and loadCallback. Row claims come back
 * through ExerciseActionHandler into joinExercise.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.exercise;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.priravex.mnwzdtw.R;
import com.galvafen.sdk.common.Constant;
import com.galvafen.sdk.common.GalvaFenToast;
import com.galvafen.sdk.common.http.callback.SDKCallback;
import com.galvafen.sdk.internal.account.inject.ViewInject;
import com.galvafen.sdk.internal.base.BaseFragment;
import com.galvafen.sdk.internal.base.UserRequestParam;
import com.galvafen.sdk.internal.manager.SessionManager;
import com.galvafen.sdk.internal.view.BindingChecker;
import com.galvafen.sdk.internal.widget.paging.PageLoader;
import com.galvafen.sdk.internal.widget.refreshlayout.Footer.LoadingView;
import com.galvafen.sdk.internal.widget.refreshlayout.RefreshListener;
import com.galvafen.sdk.internal.widget.refreshlayout.TwinklingRefreshLayout;
import com.galvafen.sdk.utils.http.HttpUtils;

import java.util.Map;

public class ExerciseListFragment extends BaseFragment {

    @ViewInject(id = R.drawable.xy_phone_icon)
    TwinklingRefreshLayout refreshLayout;
    @ViewInject(id = R.drawable.xy_account_center_switch_account)
    private ListView listView;

    /**
     * Null until refreshView runs; the refresh listener and the list callback dereference it, so
     * no load may start before it is set.
     */
    PageLoader loader;
    private RefreshListener refreshListener = new ExerciseRefreshListener(this);
    SDKCallback loadCallback = new ExerciseListCallback(this);
    private ExerciseActionListener actionHandler = new ExerciseActionHandler(this);

    @Override
    public int getContentViewId() {
        return R.id.get_captcha;
    }

    /**
     * Instances must come from here, because ExerciseListLoader reads the type back from
     * getArguments under TYPE_KEY.
     */
    public static Fragment newInstance(@ExerciseTypeDef int type) {
        ExerciseListFragment fragment = new ExerciseListFragment();
        Bundle args = new Bundle();
        args.putInt(ExerciseTypeDef.TYPE_KEY, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void refreshView() {
        loader = new ExerciseListLoader(this);
        ExerciseAdapter adapter = new ExerciseAdapter(getActivity(), actionHandler);
        loader.setAdapter(adapter);
        listView.setAdapter(adapter);

        LoadingView loadingView = new LoadingView(getActivity());
        refreshLayout.setBottomView(loadingView);
        refreshLayout.setOnRefreshListener(refreshListener);
        // Page 1 is requested only after the adapter and the refresh listener are attached, so the
        // first result has somewhere to go.
        loader.loadPage(1);
    }

    final void joinExercise(int exercise_id, int type) {
        // Without the required bindings, no request is sent and the toast asks the user to bind a
        // phone number and ID card.
        if (!BindingChecker.meetsBindRequirements(2, 1)) {
            GalvaFenToast.showToastShort(getActivity(), "请绑定手机号和身份证后重试！");
            return;
        }

        // exercise_id goes out as activity_id, and receive_type is always 1.
        Map<String, Object> param = new UserRequestParam();
        param.put("role_id", SessionManager.getInstance().getRoleId());
        param.put("type", type);
        param.put("activity_id", exercise_id);
        param.put("receive_type", 1);

        HttpUtils.getInstance().httpPost(Constant.SDK.URL.AccountCenter.EXERCISE_JOIN, param, new ExerciseJoinCallback(this));
    }
}
