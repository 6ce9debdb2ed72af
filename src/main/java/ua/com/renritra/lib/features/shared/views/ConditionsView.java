/*
 * LinearLayout that appends one tinted ImageView per drawable resource id passed to setConditions,
 * removing the icons of the previous call first. The tint colour is read once at construction from
 * the ConditionsView styled attributes and applied to every icon.
 */
package ua.com.renritra.lib.features.shared.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.HashSet;
import java.util.List;

import ua.com.renritra.lib.R;

public class ConditionsView extends LinearLayout {
    private final int iconTintColor;
    /**
     * Tracks only the icons this view created, so setConditions can remove them without touching
     * children declared in XML.
     */
    private final HashSet<ImageView> extraConditionIvs = new HashSet<>(4);

    public ConditionsView(Context context) {
        this(context, null);
    }

    public ConditionsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ConditionsView, defStyle, 0);
        // Attribute 0 of R.styleable.ConditionsView; if it is not set, icons are tinted black.
        iconTintColor = a.getColor(0, Color.BLACK);
        a.recycle();
    }

    public void setConditions(List<Integer> extraConditionIds) {
        for (ImageView iv : extraConditionIvs) {
            removeView(iv);
        }
        extraConditionIvs.clear();
        // Icons are appended after existing children in list order; an empty list leaves no icons,
        // and a repeated id still gets its own ImageView.
        for (int i = 0; i < extraConditionIds.size(); i++) {
            int extraConditionId = extraConditionIds.get(i);
            ImageView iv = new ImageView(getContext());
            iv.setImageResource(extraConditionId);
            iv.setColorFilter(iconTintColor);
            extraConditionIvs.add(iv);
            addView(iv, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
    }
}
