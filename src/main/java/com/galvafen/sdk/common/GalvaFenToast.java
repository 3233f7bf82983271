/*
 * Shows toasts from any thread. Each public method picks the short or long duration and passes it,
 * with a resource id or text, to a task that AndroidUiExecutorUtils runs. The task gets the
 * Application context instead of the Activity, so a queued toast does not hold the activity. A
 * null activity shows nothing.
 */
package com.galvafen.sdk.common;

import android.app.Activity;
import android.widget.Toast;

import com.galvafen.sdk.common.utils.AndroidUiExecutorUtils;

/**
 * 吐司管理器
 */
public class GalvaFenToast {

    private static void showToast(Activity context, int msgId, int duration) {
        // A null activity returns quietly; there is no context to take the Application from.
        if (context == null) {
            return;
        }
        AndroidUiExecutorUtils.execute(new ShowResToastTask(context.getApplication(), msgId, duration));
    }

    private static void showToast(Activity context, String msg, int duration) {
        if (context == null) {
            return;
        }
        AndroidUiExecutorUtils.execute(new ShowTextToastTask(context.getApplication(), msg, duration));
    }

    public static void showToastShort(Activity context, int msgId) {
        showToast(context, msgId, Toast.LENGTH_SHORT);
    }

    public static void showToastShort(Activity context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToastLong(Activity context, int msgId) {
        showToast(context, msgId, Toast.LENGTH_LONG);
    }

    public static void showToastLong(Activity context, String msg) {
        showToast(context, msg, Toast.LENGTH_LONG);
    }


}
