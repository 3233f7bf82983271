/*
 * Builds the request for one page of exercise records, ten per page, for the fragment's exercise
 * type and current role. It posts the request with the fragment's shared loadCallback, which
 * appends the results to the fragment's loader.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.exercise;

import com.galvafen.sdk.common.Constant;
import com.galvafen.sdk.internal.base.UserRequestParam;
import com.galvafen.sdk.internal.manager.SessionManager;
import com.galvafen.sdk.internal.widget.paging.PageLoader;
import com.galvafen.sdk.utils.http.HttpUtils;

import java.util.Map;

class ExerciseListLoader extends PageLoader<ExerciseEntity.Record> {
    final ExerciseListFragment fragment;

    ExerciseListLoader(ExerciseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadPage(int page) {
        Map<String, Object> param = new UserRequestParam();
        param.put("page", page);
        param.put("size", 10);
        // getArguments is null unless the fragment came from newInstance, and in that case this
        // line throws.
        param.put("type", fragment.getArguments().getInt(ExerciseTypeDef.TYPE_KEY));
        param.put("role_id", SessionManager.getInstance().getRoleId());

        HttpUtils.getInstance().httpPost(Constant.SDK.URL.AccountCenter.EXERCISE_ALL, param,  fragment.loadCallback);
    }
}
