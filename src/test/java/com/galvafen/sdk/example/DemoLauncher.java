/*
 * Scripts the demo app under Robolectric from a list of step words, acting as a user and printing
 * what happens after each step. run swaps the LoginManager and CoreInnerSDK callbacks for a
 * DemoAndGame recorder by reflection and starts MainActivity. It then calls step, settle and show
 * for each word. pages is the launcher's own activity stack: settle pushes the activities the app
 * starts and pops those that finish, and step and show act on its top. The calls, toast and label
 * fields remember what show last printed, so each step prints only what is new.
 */
package com.galvafen.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.galvafen.sdk.CoreInnerSDK;
import com.galvafen.sdk.RecordingCallBack;
import com.galvafen.sdk.SdkTestBase;
import com.galvafen.sdk.common.LoginManager;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the demo as a user does, against the stand-ins. Not a test (surefire's default includes skip it):
 * {@code mvn -B test -Dtest=DemoLauncher -Dsteps="…"}, step words as README's "Run the demo" says. After each
 * step it prints the logs, the game's callbacks, toasts and the demo's label, and saves target/demo-step-N.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class DemoLauncher extends SdkTestBase {
    /**
     * Activity stack, oldest first; index 0 is the demo's MainActivity, which settle never
     * removes.
     */
    private final List<ActivityController<? extends Activity>> pages = new ArrayList<>();
    /**
     * Number of game callbacks already printed; show starts printing from this index.
     */
    private int calls;
    /**
     * Latest toast already printed, compared by identity, so a new toast with the same text is
     * printed again.
     */
    private CharSequence toast;
    /**
     * Demo label text last printed; it starts empty, so a blank label is never printed.
     */
    private CharSequence label = "";

    @Test
    public void run() throws Exception {
        // Robolectric log lines go straight to standard output, interleaved with the step output.
        ShadowLog.stream = System.out;
        Field login = LoginManager.class.getDeclaredField("callBack");
        Field sdk = CoreInnerSDK.class.getDeclaredField("xySDKListener");
        login.setAccessible(true);
        sdk.setAccessible(true);
        // The assignment also sets the test base's game field, so show reads callbacks from this
        // recorder.
        login.set(LoginManager.getInstance(), game = new DemoAndGame());
        pages.add(Robolectric.buildActivity(MainActivity.class).setup());
        sdk.set(CoreInnerSDK.getInstance(), game);
        settle();
        show(0);
        // Without the steps property this gives one empty word, which the isEmpty check skips, so
        // only the start picture, number 0, is made.
        String[] steps = System.getProperty("steps", "").trim().split("\\s+");
        for (int i = 0; i < steps.length; i++) {
            if (!steps[i].isEmpty()) {
                System.out.println("=== step " + (i + 1) + ": " + steps[i]);
                step(steps[i]);
                settle();
                show(i + 1);
            }
        }
    }

    /**
     * A word is back, a dialog button name (ok, cancel, neutral) or a view id name with an
     * optional @ prefix and an optional =text to type instead of clicking.
     */
    private void step(String word) {
        Activity top = top();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing counts; if the latest one was dismissed, the word acts on
        // the top page.
        dialog = dialog != null && dialog.isShowing() ? dialog : null;
        if (word.equals("back")) {
            // Both down and up are sent, as a real key press does, to the open dialog's window or
            // else the top page's.
            for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                (dialog != null ? dialog.getWindow() : top.getWindow()).getDecorView()
                        .dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
            }
        } else if (dialog instanceof AlertDialog && word.matches("ok|cancel|neutral")) {
            ((AlertDialog) dialog).getButton(word.equals("ok") ? AlertDialog.BUTTON_POSITIVE
                    : word.equals("cancel") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL).performClick();
        } else {
            // For @phone_number=123 this gives phone_number: the @ is dropped and only the part
            // before the first = names the view.
            String name = word.replaceFirst("^@", "").split("=", 2)[0];
            // An unknown name gives id 0, for which findViewById returns null, so the check below
            // reports it.
            int id = top.getResources().getIdentifier(name, "id", top.getPackageName());
            View v = dialog != null ? dialog.findViewById(id) : top.findViewById(id);
            if (v == null || !v.isShown()) {
                throw new IllegalArgumentException("no view '" + name + "' shown on the open page or dialog");
            }
            if (word.contains("=")) {
                // Everything after the first = is kept, so the typed text may itself contain =.
                String text = word.substring(word.indexOf('=') + 1);
                if (text.equals("#code")) {
                    // the code the server stand-in last sent to the phone number on the open page
                    text = server.phoneCode(((TextView) top.findViewById(R.id.phone_number)).getText().toString());
                }
                ((TextView) v).setText(text);
            } else {
                v.performClick();
            }
        }
    }

    /** Lets the app work 1.5 s (main looper and its clock); starts and ends activities as the app asks. */
    private void settle() throws Exception {
        // 30 rounds of 50 ms looper time make the 1.5 s; the real 50 ms sleep at the end of each
        // round lets other threads post their results, which the next idle then runs.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Only an intent naming a component is built here as the next page; one without a
            // component is just printed.
            if (next != null && next.getComponent() != null) {
                System.out.println("--- starts " + next.getComponent().getShortClassName());
                // The old top is paused before the new page is set up, as happens when a page
                // opens over another.
                pages.get(pages.size() - 1).pause();
                // The new page gets the very intent the app started, so it reads the same extras.
                pages.add(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup());
            } else if (next != null) {
                System.out.println("--- asks another app: " + next);
            }
            // Walks from the top down and stops above index 0; after each removal the page that is
            // now on top is resumed.
            for (int p = pages.size() - 1; p > 0; p--) {
                if (pages.get(p).get().isFinishing()) {
                    System.out.println("--- ends " + pages.get(p).get().getClass().getSimpleName());
                    pages.remove(p).pause().stop().destroy();
                    pages.get(pages.size() - 1).resume();
                }
            }
            Thread.sleep(50);
        }
    }

    private void show(int n) throws Exception {
        // Prints only the callbacks added since the previous show, with calls as the cursor.
        for (; calls < game.calls.size(); calls++) {
            System.out.println("GAME CALLBACK: " + game.calls.get(calls));
        }
        CharSequence latestToast = ShadowToast.getTextOfLatestToast();
        if (latestToast != null && latestToast != toast) {
            System.out.println("TOAST: " + (toast = latestToast));
        }
        CharSequence shownLabel = ((TextView) pages.get(0).get().findViewById(R.id.tv_samples_label_msg)).getText();
        // Compared as strings, since the same text may come back as a different CharSequence
        // object.
        if (!shownLabel.toString().equals(label.toString())) {
            System.out.println("DEMO LABEL: " + (label = shownLabel));
        }
        // every window, oldest first, where the window manager would place it
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // The first root view's size sets the picture's size and the area in which every window is
        // placed.
        View screen = windows.getRootView(windows.getViewRootNames()[0]);
        Rect all = new Rect(0, 0, screen.getWidth(), screen.getHeight());
        Rect at = new Rect();
        Bitmap png = Bitmap.createBitmap(all.width(), all.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(png);
        for (String root : windows.getViewRootNames()) {
            View v = windows.getRootView(root);
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) v.getLayoutParams();
            // A dimming window darkens everything drawn so far before it draws itself; for
            // example, dimAmount 0.6 gives alpha 153.
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            // Gravity.apply puts a box of the window's size inside the screen rect by lp.gravity
            // and the lp.x and lp.y offsets, and writes its position into at.
            Gravity.apply(lp.gravity, v.getWidth(), v.getHeight(), all, lp.x, lp.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            v.draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory, so a run from the project root writes the
        // picture beside the build output.
        String file = "target/demo-step-" + n + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PICTURE " + file + " (top: " + top().getClass().getSimpleName() + ")");
    }

    /** The page the launcher opened last and has not ended. */
    private Activity top() {
        return pages.get(pages.size() - 1).get();
    }

    /** The game's callback: results reach the demo's SDKCallBackHandler too, as in the app, but for its exit. */
    private static class DemoAndGame extends RecordingCallBack {
        private final SDKCallBackHandler demo = new SDKCallBackHandler();

        @Override
        public void onLoginResult(int code, String msg, String openId, String token, boolean loggedIn) {
            // Recorded before the demo's handler runs, so the call stays in game.calls even if the
            // handler throws.
            super.onLoginResult(code, msg, openId, token, loggedIn);
            demo.onLoginResult(code, msg, openId, token, loggedIn);
        }

        @Override
        public void onPayResult(int code, String msg) {
            super.onPayResult(code, msg);
            demo.onPayResult(code, msg);
        }

        @Override
        public void onUserAuthResult(int code) {
            super.onUserAuthResult(code);
            demo.onUserAuthResult(code);
        }

        @Override
        public void onExitResult(int code) {
            // Only recorded: the launcher and its remaining steps keep running.
            super.onExitResult(code);
            System.out.println("--- here the demo ends (its onExitResult calls System.exit)");
        }
    }
}
