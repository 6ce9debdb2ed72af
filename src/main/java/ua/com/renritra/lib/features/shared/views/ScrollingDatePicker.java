/*
 * Wraps DatePicker so it can sit inside a scrolling parent. Only the two-argument constructor,
 * which is used when inflating from XML, switches to spinners and limits the range to the next 31
 * days. On each touch down it asks the parent not to intercept the gesture.
 */
package ua.com.renritra.lib.features.shared.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.DatePicker;

import java.util.Calendar;

import androidx.core.view.MotionEventCompat;

public class ScrollingDatePicker extends DatePicker {

    public ScrollingDatePicker(Context context) {
        super(context);
    }

    @SuppressLint("NewApi")
    public ScrollingDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These setters need API 11, so older devices keep the stock look and range.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            super.setCalendarViewShown(false);
            super.setSpinnersShown(true);
            try {
                // Allow picking dates from today up to 31 days ahead
                Calendar calendar = Calendar.getInstance();
                // The min date is set before the calendar is moved, because the same instance then
                // becomes the max; add rolls over month and year ends.
                super.setMinDate(calendar.getTime().getTime());
                calendar.add(Calendar.DAY_OF_MONTH,31);
                super.setMaxDate(calendar.getTime().getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ScrollingDatePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Keeps a scrolling parent from taking over touches meant for the spinners
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = MotionEventCompat.getActionMasked(event);
        if (action == MotionEvent.ACTION_DOWN) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return false;
    }
}
