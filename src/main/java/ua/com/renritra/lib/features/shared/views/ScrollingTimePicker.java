/*
 * TimePicker that, on each touch down, asks its parent not to intercept the gesture, so a
 * surrounding scroll view leaves drags on the spinners alone.
 */
package ua.com.renritra.lib.features.shared.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.TimePicker;

import androidx.core.view.MotionEventCompat;

public class ScrollingTimePicker extends TimePicker {


    public ScrollingTimePicker(Context context) {
        super(context);
    }

    public ScrollingTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingTimePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Keeps a scrolling parent from taking over touches meant for the spinners
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = MotionEventCompat.getActionMasked(event);
        // Asking on DOWN is enough, because the request covers the rest of that gesture; returning
        // false keeps events flowing to the spinners themselves.
        if (action == MotionEvent.ACTION_DOWN) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return false;
    }
}
