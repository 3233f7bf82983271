/*
 * Singleton floating button shown as a small window added through an activity's WindowManager.
 * attach or show builds the window parameters, image view, touch listener and EdgeHandler for one
 * activity. Dragging moves the window; snapToEdge then docks it left or right, or opens the SDK
 * main menu when the movement was short. Five seconds without a touch trigger the EdgeHandler's
 * half-hide. show adds the view, moving it to a new activity when one is passed, and restarts that
 * timer; hide removes the view and cancels the timer.
 */
package com.galvafen.sdk.p.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.priravex.mnwzdtw.R;
import com.galvafen.sdk.common.utils.DeviceUtils;
import com.galvafen.sdk.internal.SdkFacade;
import com.galvafen.sdk.internal.account.AppInitializer;

public class FloatingBall {
    private static FloatingBall instance = null;
    /**
     * Side markers that EdgeHandler compares through currentPosition: 0 for left, 1 for right.
     */
    int positionLeft = 0;
    private int positionRight = 1;
    int currentPosition = positionLeft;
    private View.OnTouchListener touchListener;
    ImageView ballView;

    ViewGroup rootView;

    /**
     * Static and shared with EdgeHandler; it holds the window manager of the activity initialized
     * last.
     */
    static WindowManager windowManager;

    WindowManager.LayoutParams layoutParams;
    private Activity activity;
    /**
     * Zero for fullscreen windows; it is subtracted from raw touch Y so that touch positions line
     * up with the window's y coordinate.
     */
    private static int statusBarHeight;

    /**
     * Starts as 50 in dp until attach converts it to pixels once.
     */
    int ballSize = 50;
    /**
     * The touch point within the ball at the down event, kept so that dragging does not jump the
     * ball's corner under the finger.
     */
    private float touchOffsetX;
    private float touchOffsetY;
    private float rawX;
    private float rawY;
    /**
     * The down position, compared with the last position to tell a tap from a drag.
     */
    private float downRawX;
    private float downRawY;
    private int screenWidth;

    private Handler edgeHandler;
    private int scrollX = 0;
    private int scrollY = 0;


    public static FloatingBall getInstance() {
        if (instance == null) {
            synchronized (FloatingBall.class) {
                if (instance == null) {
                    instance = new FloatingBall();
                }
            }
        }
        return instance;
    }

    public void attach(Activity activity) {
        // Only the first call scales ballSize from dp; show() re-initializes for a new activity.
        if (this.activity == null) {
            this.activity = activity;
            // Scaled only inside this guard; converting again would multiply it by the density a
            // second time.
            ballSize = DeviceUtils.Density.dip2px(this.activity, ballSize);
            initialize();
        }
    }

    private void initialize() {
        // Order matters: the window params set windowManager and screenWidth, the touch listener
        // needs ballView, and EdgeHandler uses all of them.
        initWindowParams();
        initBallView();
        initTouchListener();
        initEdgeHandler();
    }

    private void initWindowParams() {
        windowManager = activity.getWindowManager();
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.x = 0;

        // The ball starts on the left edge at half the screen height.
        layoutParams.y = screenHeight / 2;
        layoutParams.width = ballSize;
        layoutParams.height = ballSize;
    }

    private void initBallView() {
        rootView = new FrameLayout(activity);
        ballView = new ImageView(activity);
        rootView.addView(ballView);
        ballView.setImageResource(AppInitializer.getResId(R.drawable.xy_sdk_float_logo));
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        int flagFullscreen = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // statusBarHeight is static and is recomputed for each activity initialized.
        if ((attrs.flags & flagFullscreen) == flagFullscreen) {
            statusBarHeight = 0;
        } else {
            statusBarHeight = DeviceUtils.Density.getStatusBarHeight(activity);
        }
    }

    private void initEdgeHandler() {
        edgeHandler = new EdgeHandler(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTouchListener() {
        touchListener = new BallTouchListener(this);
        ballView.setOnTouchListener(touchListener);
    }

    void onTouchDown(MotionEvent event) {
        // Undoes a half-hide before the drag starts.
        rootView.scrollTo(0, 0);
        touchOffsetX = event.getX();
        touchOffsetY = event.getY();
        downRawX = event.getRawX();
        downRawY = event.getRawY() - statusBarHeight;
        rawX = event.getRawX();
        rawY = event.getRawY() - statusBarHeight;

        // Cancels a pending half-hide while the user holds the ball.
        edgeHandler.removeMessages(0);


        ballView.setImageResource(AppInitializer.getResId(R.drawable.xy_sdk_float_logo));
    }

    void onTouchMove(MotionEvent event) {
        rawX = event.getRawX();
        rawY = event.getRawY() - statusBarHeight;
        // Subtracting the in-view offset keeps the same point of the ball under the finger.
        layoutParams.x = (int) (rawX - touchOffsetX);
        layoutParams.y = (int) (rawY - touchOffsetY);
        windowManager.updateViewLayout(rootView, layoutParams);
    }

    final void snapToEdge() {

        // The screen half containing the last recorded X, from the last move or the down event,
        // decides the side.
        if (rawX < screenWidth / 2) {
            layoutParams.x = 0;
            currentPosition = positionLeft;
        } else {
            // For the right side, x is set past the screen width.
            layoutParams.x = screenWidth + 100;
            currentPosition = positionRight;
        }

        // 移动距离很小时视为点击
        double distance = Math.sqrt(Math.pow(downRawX - rawX, 2) + Math.pow(downRawY - rawY, 2));
        // For example, a down at (100, 400) and a last position of (106, 408) give a distance of
        // exactly 10, which is not above 10, so it counts as a tap: the menu opens and the window
        // stays put.
        if (distance > 10) {
            windowManager.updateViewLayout(rootView, layoutParams);
        } else {
            SdkFacade.getInstance().openMainMenu();


        }
        // In both cases the half-hide runs five seconds later unless a new touch cancels it.
        edgeHandler.sendEmptyMessageDelayed(0, 5000);

    }

    public void hide() {
        // Exceptions, such as removing a view that is not attached, are ignored.
        try {
            windowManager.removeViewImmediate(rootView);
            edgeHandler.removeMessages(0);
            // Undoes a half-hide, as a touch does, so the next show starts from the full logo.
            rootView.scrollTo(0, 0);
            ballView.setImageResource(AppInitializer.getResId(R.drawable.xy_sdk_float_logo));
        } catch (Exception e) {

        }

    }

    public void show(Activity activity) {
        try {
            // windowManager is static, so the first show attaches lazily. A show for another
            // activity moves the ball into that activity's window. Adding an already added view
            // throws and is caught.
            if (windowManager == null || edgeHandler == null) {
                attach(activity);
            } else if (this.activity != activity) {
                hide();
                this.activity = activity;
                initialize();
            }
            windowManager.addView(rootView, layoutParams);
            edgeHandler.removeMessages(0);
            // Restarts the five-second half-hide countdown for the ball just shown.
            edgeHandler.sendEmptyMessageDelayed(0, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
