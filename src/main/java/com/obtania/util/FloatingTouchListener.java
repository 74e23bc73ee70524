/*
 * Lets the user drag a FloatingWindow's overlay by writing touch state into the window's
 * package-private fields and pushing new layout params to its WindowManager.
 */
package com.obtania.util;

import android.view.MotionEvent;
import android.view.View;

final class FloatingTouchListener implements View.OnTouchListener {

    private FloatingWindow floatingWindow;

    FloatingTouchListener(final FloatingWindow t) {
        this.floatingWindow = t;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.floatingWindow.rawX = event.getRawX();
        // Subtracts the status bar height so raw screen Y lines up with window coordinates
        // measured from below the status bar.
        this.floatingWindow.rawY = event.getRawY() - this.floatingWindow.statusBarHeight;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.floatingWindow.dragging = true;
                this.floatingWindow.moveCount = 0;
                this.floatingWindow.downX = event.getX();
                this.floatingWindow.downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The first six moves after a down only count up (moveCount 0 to 6); from the
                // seventh on, the window moves if Y is more than 6 pixels from downY.
                if (this.floatingWindow.moveCount > 5 &&
                        Math.abs(this.floatingWindow.rawY - this.floatingWindow.downY) > 6) {
                    this.floatingWindow.dragging = false;
                    // Subtracting the down offset keeps the same point of the view under the
                    // finger, e.g. rawX 300 and downX 40 put the left edge at 260.
                    this.floatingWindow.layoutParams.x = (int) (this.floatingWindow.rawX - this.floatingWindow.downX);
                    this.floatingWindow.layoutParams.y = (int) (this.floatingWindow.rawY - this.floatingWindow.downY);
                    this.floatingWindow.windowManager.updateViewLayout(this.floatingWindow.container, this.floatingWindow.layoutParams);
                } else {
                    this.floatingWindow.moveCount++;
                }
                break;
            case MotionEvent.ACTION_UP:
                this.floatingWindow.downX = this.floatingWindow.downY = 0;
                break;
        }
        // Returns false until a drag has happened, so the event goes on to other handling; once
        // dragged it returns true and consumes the events.
        return !this.floatingWindow.dragging;
    }
}
