/*
 * Binds YesNoDialog to its layout: both buttons are looked up, cast, stored and wired to yes() and
 * no(), and the title view is stored without a listener. unbind clears all three fields and both
 * listeners, and throws on a repeat call.
 */
package ua.com.renritra.lib.features.shared.dialogues;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class YesNoDialog_ViewBinding<T extends YesNoDialog> implements Unbinder {

    protected T target;

    private View yesClickView;
    private View noClickView;

    public YesNoDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View inject;
        inject = Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'yes'");
        target.btnYes = Utils.castView(inject, R.id.btn_yes, "field 'btnYes'", Button.class);
        // Only the clickable views are kept here; the title needs no listener, so it is not
        // tracked.
        yesClickView = inject;
        inject.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.yes();
            }
        });

        inject = Utils.findRequiredView(source, R.id.btn_no, "field 'btnNo' and method 'no'");
        target.btnNo = Utils.castView(inject, R.id.btn_no, "field 'btnNo'", Button.class);
        noClickView = inject;
        inject.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.no();
            }
        });

        // Bound after the buttons; the order does not matter, because no click can reach a
        // listener while the constructor runs.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnYes = null;
        target.btnNo = null;
        target.tvTitle = null;

        // Clearing the listeners releases the anonymous handlers, which hold a reference to
        // target.
        yesClickView.setOnClickListener(null);
        yesClickView = null;
        noClickView.setOnClickListener(null);
        noClickView = null;

        this.target = null;
    }
}
