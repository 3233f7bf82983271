package com.galvafen.sdk.internal.view.fragment.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.galvafen.sdk.SdkTestBase;
import com.galvafen.sdk.example.MainActivity;
import com.galvafen.sdk.example.R;
import com.galvafen.sdk.p.view.activity.GalvaFenMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 8: the demo's exit button and back key open the exit page; confirm reports the exit, cancel does not. */
public class ExitFragmentTest extends SdkTestBase {

    private static Activity exitPage() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(207, intent.getIntExtra("MAIN_ACTION_MAKE", -1));
        return Robolectric.buildActivity(GalvaFenMainActivity.class, intent).setup().get();
    }

    @Test
    public void exitButtonThenConfirmReportsExit() {
        launchDemo().findViewById(R.id.btn_finish).performClick();
        Activity page = exitPage();
        page.findViewById(R.id.sure).performClick();
        assertEquals("exit 1", game.last());
        assertTrue(page.isFinishing());
    }

    @Test
    public void backKeyThenCancelClosesWithoutResult() {
        MainActivity demo = launchDemo();
        demo.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Activity page = exitPage();
        page.findViewById(R.id.cancel).performClick();
        assertTrue(page.isFinishing());
        assertEquals("init 1 init success", game.last());
    }
}
