/*
 * Opens the exit page from the demo in two ways, its finish button and a back key press, and takes
 * the page that startedPage returns for 207. Confirming must report exit code 1 to the game
 * listener and finish the page. Cancelling finishes it too, leaving the init success as the
 * listener's latest call.
 */
package com.galvafen.sdk.internal.view.fragment.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.galvafen.sdk.SdkTestBase;
import com.galvafen.sdk.example.MainActivity;
import com.galvafen.sdk.example.R;

import org.junit.Test;

/** The demo's exit button and back key open the exit page; confirm reports the exit, cancel does not. */
public class ExitFragmentTest extends SdkTestBase {

    @Test
    public void exitButtonThenConfirmReportsExit() {
        launchDemo().findViewById(R.id.btn_finish).performClick();
        Activity page = startedPage(207).get();
        page.findViewById(R.id.sure).performClick();
        assertEquals("exit 1", game.last());
        assertTrue(page.isFinishing());
    }

    @Test
    public void backKeyThenCancelClosesWithoutResult() {
        MainActivity demo = launchDemo();
        demo.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Activity page = startedPage(207).get();
        page.findViewById(R.id.cancel).performClick();
        assertTrue(page.isFinishing());
        assertEquals("init 1 init success", game.last());
    }
}
