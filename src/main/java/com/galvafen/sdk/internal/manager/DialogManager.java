/*
 * Keeps one non-cancellable loading dialog per context class, with a counter of outstanding show
 * calls. showDialog increments the counter of an existing record instead of creating a second
 * dialog. dismissDialog removes and dismisses the record only when its counter is 1, while
 * closeDialog removes it whatever the count. The copy-on-write list lets records be removed while
 * it is being iterated, and getInstance also prunes records whose dialog getter returns null.
 */
package com.galvafen.sdk.internal.manager;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priravex.mnwzdtw.R;
import com.galvafen.sdk.internal.account.AppInitializer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * loading dialog 管理
 */
public class DialogManager {
    private static DialogManager instance = null;

    // 每个 context 类对应一条 dialog 记录
    private CopyOnWriteArrayList<DialogRecord> dialogs = new CopyOnWriteArrayList<>();

    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        // Pruning happens on every access, not only on first creation.
        instance.removeDeadDialogs();
        return instance;
    }

    /**
     * 移除已失效的 dialog
     */
    private void removeDeadDialogs() {
        for (DialogRecord record : dialogs) {
            if (record.getDialog() == null) {
                dialogs.remove(record);
            }
        }
    }

    /**
     * 显示loading
     */
    public synchronized void showDialog(Context context) {
        if (context == null) {
            return;
        }
        // 存在了这个 context 的弹框
        for (DialogRecord record : dialogs) {
            // Records are matched by class, so two instances of one activity class share a record.
            // Example: two showDialog calls give count 2 and one visible dialog; the first
            // dismissDialog lowers the count to 1, and the second removes and dismisses it.
            if (record.getContextClass() == context.getClass()) {
                // 一个activity，只需要一个
                record.count++;
                return;
            }
        }

        // 创建新的dialog
        DialogRecord record = new DialogRecord();
        // class
        record.setContextClass(context.getClass());
        // dialog
        Dialog dialog = createDialog(context);
        // The dialog is shown before its record is added, inside the synchronized method.
        dialog.show();
        record.setDialog(dialog);
        // count
        record.setCount(1);

        dialogs.add(record);
    }

    /**
     * 隐藏  dialog
     */
    public synchronized void dismissDialog(Context ctx) {
        if (ctx == null) {
            return;
        }
        for (DialogRecord record : dialogs) {
            if (record.getContextClass() == ctx.getClass()) {
                // At count 1 the record leaves the list before the decrement, so the decrement
                // touches a detached record.
                if (record.count == 1) {
                    dialogs.remove(record);
                    // dismiss dialog
                    Dialog dialog = record.dialogRef.get();
                    // The reference may yield null, so dismiss is called only on a live, showing
                    // dialog.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                record.count--;
                return;
            }
        }
    }

    /**
     * 关闭  dialog
     */
    public synchronized void closeDialog(Context ctx) {
        if (ctx == null) {
            return;
        }
        // Unlike dismissDialog, this ignores the counter and removes the record after the first
        // match.
        for (DialogRecord record : dialogs) {
            if (record.getContextClass() == ctx.getClass()) {
                dialogs.remove(record);
                // dismiss dialog
                Dialog dialog = record.dialogRef.get();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }

    /**
     * Both resource ids pass through AppInitializer.getResId before use, and the content is sized
     * to wrap.
     */
    private Dialog createDialog(Context activity) {
        // 布局
        View mainLayout = LayoutInflater.from(activity).inflate(AppInitializer.getResId(R.id.game_name), null);
        // dialog
        Dialog dialog = new Dialog(activity, AppInitializer.getResId(R.layout.xy_activity_main_layout));
        dialog.setContentView(mainLayout, new
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 一定不能cancel
        dialog.setCancelable(false);
        // 触摸 Dialog 以外的区域不关闭
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
