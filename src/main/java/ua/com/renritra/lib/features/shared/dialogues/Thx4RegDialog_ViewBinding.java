/*
 * Wires the enter button of Thx4RegDialog to enter() through a debouncing listener. The dialog
 * holds no view fields, so unbind clears only the listener and the target.
 */
package ua.com.renritra.lib.features.shared.dialogues;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class Thx4RegDialog_ViewBinding<T extends Thx4RegDialog> implements Unbinder {
    protected T target;

    private View enterClickView;

    public Thx4RegDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // Fails at bind time if the layout has no btn_enter.
        enterClickView = Utils.findRequiredView(source, R.id.btn_enter, "method 'enter'");
        enterClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enter();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        enterClickView.setOnClickListener(null);
        enterClickView = null;

        this.target = null;
    }
}
