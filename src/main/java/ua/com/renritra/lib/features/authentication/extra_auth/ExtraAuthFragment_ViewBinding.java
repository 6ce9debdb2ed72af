/*
 * Wires the fragment's three login buttons to its click methods, and undoes that wiring. The
 * constructor finds each view in the source view by id, keeps a reference to it, and installs a
 * debouncing listener that calls fbLoginClick, googleLoginClick or anonymLoginClick. unbind
 * removes the listeners and drops the references, and may be called only once.
 */
package ua.com.renritra.lib.features.authentication.extra_auth;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class ExtraAuthFragment_ViewBinding<T extends ExtraAuthFragment> implements Unbinder {
    /**
     * Cleared in unbind, which marks the bindings as released.
     */
    protected T target;

    private View view2131689801;
    private View view2131689802;
    private View view2131689803;

    public ExtraAuthFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id; the description string names the
        // bound method for that error.
        view = Utils.findRequiredView(source, R.id.btn_fb_login, "method 'fbLoginClick'");
        view2131689801 = view;
        // The debouncing listener drops rapid repeated taps, so a double tap does not start two
        // logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fbLoginClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_google_login, "method 'googleLoginClick'");
        view2131689802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.googleLoginClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_anonym_login, "method 'anonymLoginClick'");
        view2131689803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.anonymLoginClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here, because the first one set target to null.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        // Removing each listener stops the views from calling into a fragment whose view is being
        // torn down.
        view2131689801.setOnClickListener(null);
        view2131689801 = null;
        view2131689802.setOnClickListener(null);
        view2131689802 = null;
        view2131689803.setOnClickListener(null);
        view2131689803 = null;

        this.target = null;
    }
}
