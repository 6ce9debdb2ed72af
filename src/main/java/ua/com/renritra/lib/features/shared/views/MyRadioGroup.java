/*
 * LinearLayout that keeps one Checkable checked at a time among the Checkable views among its
 * children, including ones nested inside child ViewGroups. Each child added through addView goes
 * to parseChild, which registers Checkables in mCheckables with a shared click rule and recurses
 * into other ViewGroups.
 */
package ua.com.renritra.lib.features.shared.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class MyRadioGroup extends LinearLayout {

    private ArrayList<View> mCheckables = new ArrayList<>();

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        parseChild(child);
    }

    public void parseChild(View v) {
        // A Checkable is not searched further even if it is a ViewGroup, and its existing click
        // listener is replaced. Nested groups are scanned only for the children they hold at that
        // moment.
        if (v instanceof Checkable) {
            mCheckables.add(v);
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking checks the clicked view and unchecks every other registered one;
                    // e.g. clicking the second of three boxes leaves only it checked, and clicking
                    // a checked box keeps it checked.
                    for (int i = 0; i < mCheckables.size(); i++) {
                        Checkable toCheck = (Checkable) mCheckables.get(i);
                        if (toCheck == v)
                            toCheck.setChecked(true);
                        else
                            toCheck.setChecked(false);
                    }
                }
            });
        } else if (v instanceof ViewGroup)
            parseChildren((ViewGroup) v);
    }

    public void parseChildren(ViewGroup vG) {
        for (int i = 0; i < vG.getChildCount(); i++) {
            parseChild(vG.getChildAt(i));
        }
    }
}
