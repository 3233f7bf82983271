/*
 * Holds, for one context class, a weak reference to its loading dialog plus a share count; the
 * fields are package-visible, so the owning manager can update them directly as well as through
 * the setters.
 */
package com.galvafen.sdk.internal.manager;

import android.app.Dialog;

import java.lang.ref.WeakReference;

/**
 * DialogManager's record of the loading dialog of one context class; count is how many callers
 * share it.
 */
class DialogRecord {
    private Class<?> contextClass;
    WeakReference<Dialog> dialogRef;
    int count;

    Class<?> getContextClass() {
        return contextClass;
    }

    void setContextClass(Class<?> contextClass) {
        this.contextClass = contextClass;
    }

    /**
     * null once the dialog has been collected.
     */
    Dialog getDialog() {
        // setDialog must have run first, because dialogRef starts out null.
        return dialogRef.get();
    }

    void setDialog(Dialog dialog) {
        dialogRef = new WeakReference<>(dialog);
    }

    void setCount(int count) {
        this.count = count;
    }
}
