/*
 * Connects a LicenseAgreementDialog to its inflated layout: the constructor fills the title view,
 * hooks the accept button to accept() and loads the four agreement strings from the view's
 * resources. unbind undoes the view and listener links and can run only once.
 */
package ua.com.renritra.lib.features.shared.dialogues;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class LicenseAgreementDialog_ViewBinding<T extends LicenseAgreementDialog> implements Unbinder {

    protected T target;

    private View btnAcceptClickView;

    public LicenseAgreementDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        // The accept button is not kept on the dialog; only this binding holds it, so unbind can
        // remove its listener. Debouncing suppresses rapid repeat taps.
        btnAcceptClickView = Utils.findRequiredView(source, R.id.btn_accept, "method 'accept'");
        btnAcceptClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.accept();
            }
        });

        Resources res = source.getResources();
        target.welcome = res.getString(R.string.license_agreement_welcome);
        target.youAgree = res.getString(R.string.license_agreement_you_agree);
        target.termsAndConditions = res.getString(R.string.license_agreement_terms_and_conditions);
        target.niceTrip = res.getString(R.string.license_agreement_have_nice_trip);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;

        btnAcceptClickView.setOnClickListener(null);
        btnAcceptClickView = null;

        this.target = null;
    }
}
