/*
 * Builds Android dialogs for the SDK. The show helpers build an AlertDialog, call show() and
 * return the live dialog so the caller can dismiss it later. The create helpers return a Dialog
 * with the SDK's xy_dialog style, looked up by name, which is not yet shown. The overlay factory
 * switches the window to a system overlay type, and the progress helpers wrap ProgressDialog.
 * Dialogs are built here, so callers need a thread with a Looper, normally the UI thread.
 */
package com.galvafen.sdk.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.WindowManager;

import com.galvafen.sdk.common.utils.GalvaFenResourceUtils;

import java.lang.reflect.Field;

/**
 * Dialog管理器
 */
public class DialogUtils {

    /**
     * 外部提供的顶层
     */
    public static AlertDialog showDialogWithResTitle(Context context, int titleId, String message, DialogInterface.OnClickListener ok) {
        // The title is resolved from the caller's resources; an unknown id throws
        // Resources.NotFoundException before anything is shown.
        String title = context.getResources().getString(titleId);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The positive button uses the platform OK label. The dialog keeps the default cancelable
        // setting, so back also closes it.
        return builder.setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, ok).show();
    }

    /**
     * 消息Dialog
     */
    public static AlertDialog showMessageDialog(Context context, String title, String message) {
        // There are no buttons, so the user can close it only by back or by touching outside,
        // which the default cancelable setting allows.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).show();
    }

    /**
     * 确认Dialog
     */
    public static AlertDialog showConfirmDialog(Context context, String title, String message, DialogInterface.OnClickListener ok) {
        // With cancelable off, back does not close it, and the OK button is the only way out. An
        // AlertDialog button still dismisses the dialog when its listener is null.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false).setPositiveButton(android.R.string.ok, ok).show();
    }

    /**
     * 选择Dialog
     */
    public static AlertDialog showChoiceDialog(Context context,
                                               String title,
                                               String message,
                                               DialogInterface.OnClickListener ok,
                                               DialogInterface.OnClickListener cancel,
                                               DialogInterface.OnDismissListener onDismissListener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, ok).setNegativeButton(android.R.string.cancel, cancel).show();
        // The null check avoids replacing an existing dismiss listener with null. Setting it after
        // show() still catches every dismissal, because a dismissal can only happen later.
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }

        return dialog;
    }

    //自定义确定取消按钮文字的对话框
    public static AlertDialog showCustomChoiceDialog(Context context, String title, String message, String ok, String no,
                                                     DialogInterface.OnClickListener okListener,
                                                     DialogInterface.OnClickListener noListener,
                                                     DialogInterface.OnDismissListener onDismissListener) {
        // Same flow as showChoiceDialog, but the caller supplies the button labels instead of the
        // platform OK and Cancel.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(ok, okListener).setNegativeButton(no, noListener).show();
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }

        return dialog;
    }

    /**
     * An instance method, unlike the others here. It looks up mShowing on the direct superclass of
     * the dialog's runtime class, so it only has an effect when that superclass declares the
     * field. Any reflection failure is caught and printed, and the dialog is left as it was.
     */
    public void setDialogShowing(DialogInterface dialog, Boolean show) {
        try {
            Field mShowing = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            mShowing.setAccessible(true);
            mShowing.set(dialog, show);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Dialog createDialog(Activity context) {
        // The style id comes from GalvaFenResourceUtils by the name xy_dialog, which all three
        // create methods share.
        return new Dialog(context, GalvaFenResourceUtils.getStyle(context, "xy_dialog"));
    }

    public static Dialog createDialogWithLayout(Activity context, int layout) {
        Dialog dialog = new Dialog(context, GalvaFenResourceUtils.getStyle(context, "xy_dialog"));
        // The content view is set from a layout resource id; the caller is still responsible for
        // calling show().
        dialog.setContentView(layout);
        return dialog;
    }

    public static Dialog createOverlayDialog(Context context) {
        // The window type must be set before the dialog is shown.
        Dialog dialog = new Dialog(context, GalvaFenResourceUtils.getStyle(context, "xy_dialog"));
        // An overlay window needs overlay permission from the system before the dialog can be
        // shown; Android 8.0 and later accept only TYPE_APPLICATION_OVERLAY for it.
        dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        return dialog;
    }


    /**
     * 通过SDK资源获取 进度条
     */
    public static ProgressDialog showProgressDialogWithResTitle(Context mContext,
                                                                int titleRes,
                                                                String message,
                                                                DialogInterface.OnCancelListener onCancelListener) {

        String title = mContext.getResources().getString(titleRes);
        // Only converts the title resource to text, then delegates, so both entry points build the
        // same dialog.
        return showProgressDialog(mContext, title, message, onCancelListener);
    }

    public static ProgressDialog showProgressDialog(Context mContext,
                                                    String title,
                                                    String message,
                                                    DialogInterface.OnCancelListener onCancelListener) {

        // The arguments true and true make the dialog an indeterminate spinner that the user can
        // cancel; it is shown immediately.
        ProgressDialog progressDialog = ProgressDialog
                .show(mContext, title, message, true, true);
        // Set after show(); a null listener leaves cancel working but with no callback.
        progressDialog.setOnCancelListener(onCancelListener);

        return progressDialog;
    }
}
