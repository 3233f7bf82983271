/*
 * Drives DialogManager with three activities, two of the plain Activity class and one
 * FragmentActivity, and counts the dialogs Robolectric saw shown. Shows are counted per activity
 * class, so two instances of one class share one dialog, which stays up until two dismisses.
 * closeDialog hides a class's dialog at once, and a show after the dialog has gone shows a dialog
 * again.
 */
package com.galvafen.sdk.internal.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;

import com.galvafen.sdk.internal.account.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** One loading dialog per activity class, kept until as many dismisses as shows. */
@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {

    @Test
    public void loadingDialogIsSharedAndCountedPerActivityClass() {
        AppInitializer.getInstance().init(RuntimeEnvironment.getApplication());
        DialogManager dialogs = new DialogManager();
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        Activity other = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        dialogs.showDialog(first);
        // second is another instance of the same class, so its show reuses the shared dialog and
        // adds none.
        dialogs.showDialog(second);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog shared = ShadowDialog.getLatestDialog();
        // A different class gets a dialog of its own, and its second show adds no further dialog.
        dialogs.showDialog(other);
        dialogs.showDialog(other);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        Dialog own = ShadowDialog.getLatestDialog();

        dialogs.dismissDialog(first);
        // One dismiss against two shows leaves the shared dialog up, even though the shows came
        // from different instances.
        assertTrue(shared.isShowing());
        dialogs.dismissDialog(first);
        assertFalse(shared.isShowing());
        // other was shown twice, yet a single closeDialog hides its dialog, unlike dismissDialog.
        dialogs.closeDialog(other);
        assertFalse(own.isShowing());

        dialogs.showDialog(second);
        // The count rises to three: once the shared dialog has closed, a new show is recorded
        // instead of being ignored.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }
}
