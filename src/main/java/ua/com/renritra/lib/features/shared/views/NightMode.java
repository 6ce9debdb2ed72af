/*
 * ImageButton that switches between day and night map themes. The activated state means day and
 * shows the dayLayout background; the inactive state means night and shows the nightLayout
 * background. A click flips the state through modeChanged, which also passes !isActivated() to
 * activationUpdateSubject.onNext, so true marks night. setNightMode goes through the same path,
 * but only when the state must change, and getNightModeObservable exposes the emitted values.
 */
package ua.com.renritra.lib.features.shared.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageButton;

import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.ajr;
import ua.com.evrivel.internal.cz;
import ua.com.renritra.lib.R;

public class NightMode extends ImageButton {
    private static final int INVALID_ID = -1;
    private final ajr<Boolean> activationUpdateSubject = ajr.m();

    private int dayLayoutId = INVALID_ID;
    private int nightLayoutId = INVALID_ID;

    public NightMode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public NightMode(Context context, AttributeSet attrs, int defStyleAttr, int defStyleAttr1) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public NightMode(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NightMode(Context context) {
        super(context);
    }

    /**
     * Attribute 0 gives the starting activated state (true, meaning day, if unset), and attributes
     * 1 and 2 give the day and night background resources. If either resource is missing, or attrs
     * is null, construction throws IllegalArgumentException.
     */
    protected void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NightMode);
            try {
                final boolean defActivated = true;
                setActivated(a.getBoolean(0, defActivated));
                dayLayoutId = a.getResourceId(1, INVALID_ID);
                nightLayoutId = a.getResourceId(2, INVALID_ID);
            } finally {
                a.recycle();
            }
        }
        if (dayLayoutId == INVALID_ID || nightLayoutId == INVALID_ID) {
            throw new IllegalArgumentException("dayLayout and dayLayout cannot be null!");
        }

        setImageDrawable(cz.a(getContext(), R.drawable.drawable_map_theme));
        setNightModeBackground();

        setOnClickListener(view -> modeChanged(!isActivated()));
    }

    /**
     * The state is set first so that the background and the emitted value both reflect it;
     * becoming inactive (night) emits true.
     */
    private void modeChanged(boolean isActivated) {
        setActivated(isActivated);
        setNightModeBackground();
        activationUpdateSubject.onNext(!isActivated());
    }

    private void setNightModeBackground() {
        if (isActivated()) {
            setBackgroundResource(dayLayoutId);
        } else {
            setBackgroundResource(nightLayoutId);
        }
    }

    public adq<Boolean> getNightModeObservable() {
        return activationUpdateSubject.g().c();
    }

    public void setNightMode(boolean isActivated) {
        // night mode corresponds to the view not being activated
        if(isActivated == isActivated()) {
            // Example: the view is activated (day) and setNightMode(true) is called; the values
            // are equal, so modeChanged(false) switches to night and emits true. A second
            // setNightMode(true) finds them unequal and emits nothing.
            modeChanged(!isActivated);
        }
    }
}
