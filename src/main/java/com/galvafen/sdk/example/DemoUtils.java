/*
 * Helper for the demo screen: it holds the MainActivity set by setContext, shows or hides a fixed
 * set of buttons, and logs interface results under the tag MainActivity. The single instance is
 * built in the static block, so getInstance never returns null. setContext must run before
 * fakeWorkFlow or getContext is used.
 */
package com.galvafen.sdk.example;

import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * MainActivity 页面显示工具
 */


public class DemoUtils {

    private final static String TAG = MainActivity.class.getSimpleName();

    private static DemoUtils instance;

    private MainActivity activity;

    public static DemoUtils getInstance() {
        return instance;
    }

    /**
     * Each button id maps to itself; only the keys are read, as the full set of buttons that
     * fakeWorkFlow toggles.
     */
    static Map<Integer, Integer> idsContainer = new HashMap<>();

    static {
        idsContainer.put(R.id.btn_login, R.id.btn_login);
        idsContainer.put(R.id.btn_logout, R.id.btn_logout);
        idsContainer.put(R.id.btn_obtain_server_list, R.id.btn_obtain_server_list);
        idsContainer.put(R.id.btn_init, R.id.btn_init);
        idsContainer.put(R.id.btn_pay_fixed, R.id.btn_pay_fixed);
        idsContainer.put(R.id.btn_pay_unfixed, R.id.btn_pay_unfixed);
        idsContainer.put(R.id.btn_account_center, R.id.btn_account_center);
        idsContainer.put(R.id.btn_data_report, R.id.btn_data_report);
        idsContainer.put(R.id.btn_finish, R.id.btn_finish);
        idsContainer.put(R.id.btn_user_auth, R.id.btn_user_auth);
        idsContainer.put(R.id.btn_query_user_auth, R.id.btn_query_user_auth);
        idsContainer.put(R.id.btn_anti_addiction, R.id.btn_anti_addiction);
        instance = new DemoUtils();
    }

    /**
     * fake a work flow for tests
     *
     * @param visibleIds visible ids
     * @see #idsContainer
     */
    public void fakeWorkFlow(final Integer... visibleIds) {
        // Visibility changes run on the UI thread, and every key must exist in the current layout
        // because findViewById's result is used directly. For example, passing only btn_login
        // leaves it VISIBLE and sets the other eleven buttons to GONE.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<Integer, Integer> entry : idsContainer.entrySet()) {
                    Integer id = entry.getKey();
                    boolean show = hasContainerId(id, visibleIds);
                    activity.findViewById(id).setVisibility(show ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    private boolean hasContainerId(Integer id, Integer... idsArray) {
        for (Integer idInArray : idsArray) {
            if (idInArray.equals(id)) {
                return true;
            }
        }
        return false;
    }

    public MainActivity getContext() {
        return activity;
    }

    public String getTag() {
        return TAG;
    }

    public void printInterfaceResult(int status, String message) {
        String strStatus;
        // Only status 1 counts as success; for example, status 0 with message ok is logged as
        // STATUS_FAIL.
        if (status == 1) {
            strStatus = "STATUS_SUCCESS";
        } else {
            strStatus = "STATUS_FAIL";
        }
        String result = "接口请求状态>>" + strStatus + " || " + "接口请求返回信息>>" + message;
        Log.d(TAG, result);
    }

    public void setContext(MainActivity context) {
        this.activity = context;
    }

}
