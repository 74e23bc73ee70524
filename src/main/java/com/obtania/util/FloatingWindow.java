/*
 * Adds a semi-transparent overlay window holding a caller's view at a random screen position, and
 * hands back a touch listener that lets the user drag it. attachView reads the stored status bar
 * height, inflates the container and adds it through the WindowManager; detachView removes it. The
 * listener and this class share the package-private position fields.
 */
package com.obtania.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.obtania.R;

import java.util.Random;

public final class FloatingWindow {
    /**
     * Whether this instance's window is attached.
     */
    private boolean shown = false;
    private Context context;
    private View.OnTouchListener touchListener = new FloatingTouchListener(this);
    LinearLayout container;
    WindowManager.LayoutParams layoutParams;
    WindowManager windowManager;
    /**
     * Read from preferences on each attach (default 25) and subtracted from raw Y by the touch
     * listener.
     */
    public static int statusBarHeight = 0;

    /**
     * Static, so the move counter and the drag flag are shared by every instance.
     */
    static int moveCount = 0;
    static boolean dragging = false;
    float downX;
    float downY;
    float rawX;
    float rawY;

    public FloatingWindow(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public View.OnTouchListener attachView(final View view) {
        int winWidth = windowManager.getDefaultDisplay().getWidth();
        int winHeight = windowManager.getDefaultDisplay().getHeight();

        Random rand = new Random();
        // nextInt(w + 1) gives 0 to w inclusive, so on a 480-pixel-wide display x ranges from 0 to
        // 480.
        int x = rand.nextInt(winWidth + 1);
        int y = rand.nextInt(winHeight + 1);

        SharedPreferences sharedPrefs =
                context.getSharedPreferences("SHARE_PRE_WINDOW_ATTRIBUTE", Context.MODE_PRIVATE);
        statusBarHeight = sharedPrefs.getInt("WINDOW_ATTRIBUTE_STATEBAR_HEIGHT", 25);

        LayoutInflater inflater = LayoutInflater.from(context);
        this.container =
                (LinearLayout) inflater.inflate(R.layout.alertwindow_layout, null);

        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
        // Not focusable and not touch-modal: key input stays with the app below, and touches
        // outside the overlay pass through.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.alpha = .7f;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

        layoutParams.x = x;
        layoutParams.y = y;

        container.addView(view);
        windowManager.addView(container, layoutParams);
        shown = true;
        return touchListener;
    }

    public void detachView() {
        // The shown flag makes a second detach, or one made before any attach, do nothing.
        if (shown) {
            windowManager.removeView(container);
            shown = false;
        }
    }
}
