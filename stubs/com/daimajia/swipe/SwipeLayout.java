// Stands in for AndroidSwipeLayout (com.daimajia.swipe:library 1.2.0), which no registry here
// serves. A FrameLayout that holds the bottom (action) views under the surface view; it keeps the
// swipe-enabled flag and open/close state the callers use, and close() brings the surface back
// over the actions.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    private boolean swipeEnabled = true;
    private boolean open;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
        if (!enabled) close();
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    /** Slides the surface (the last child) aside so the actions under it show. */
    public void open() {
        if (!swipeEnabled || getChildCount() < 2) return;
        View actions = getChildAt(0);
        getSurfaceView().setTranslationX(-actions.getWidth());
        open = true;
    }

    public void close() {
        if (getChildCount() > 0) getSurfaceView().setTranslationX(0f);
        open = false;
    }

    public boolean isOpen() {
        return open;
    }

    public View getSurfaceView() {
        return getChildAt(getChildCount() - 1);
    }
}
