/*
 * Connects a RegisterFragment to its inflated layout. The constructor finds the form views and
 * assigns them to the fragment's fields, sends clicks on the city label to city() and clicks on
 * the register button to register(), and loads the two license strings from resources. unbind
 * clears every view field and listener it set and marks the binding as spent, so it may run only
 * once.
 */
package ua.com.renritra.lib.features.authentication.register;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.views.phone.PhoneView;

public class RegisterFragment_ViewBinding<T extends RegisterFragment> implements Unbinder {
    protected T target;

    private View view2131689809;
    private View view2131689813;

    public RegisterFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted field, when the id is missing from the
        // layout or the view has another type.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etPasswordConfirmation = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etPasswordConfirmation'", EditText.class);
        target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", PhoneView.class);
        // The city label is both a field and a click target, so it is found once as a plain view
        // and then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_city_country, "field 'tvCityCountry' and method 'city'");
        target.tvCityCountry = Utils.castView(view, R.id.tv_city_country, "field 'tvCityCountry'", TextView.class);
        // Kept so unbind can remove the listener; the register button is kept the same way below.
        view2131689809 = view;
        // Debouncing drops a click that follows too soon on the previous one, so a double tap does
        // not open two city dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.city();
            }
        });
        target.tvLicenseAgreement = Utils.findRequiredViewAsType(source, R.id.tv_license_agreement, "field 'tvLicenseAgreement'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'register'");
        view2131689813 = view;
        // The same debouncing keeps a double tap from sending two registrations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });

        // The strings are read through the source view's resources rather than found as views, and
        // unbind leaves them in place.
        Resources res = source.getResources();
        target.pressingYouAgree = res.getString(R.string.license_agreement_pressing_register_you_agree);
        target.termsOfUse = res.getString(R.string.license_agreement_register_terms_of_use);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; throwing here stops a second call from working
        // on the cleared listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etName = null;
        target.etEmail = null;
        target.etPassword = null;
        target.etPasswordConfirmation = null;
        target.phoneView = null;
        target.tvCityCountry = null;
        target.tvLicenseAgreement = null;
        target.scrollView = null;

        // Detaching the listeners means the views no longer call into the fragment after
        // unbinding.
        view2131689809.setOnClickListener(null);
        view2131689809 = null;
        view2131689813.setOnClickListener(null);
        view2131689813 = null;

        this.target = null;
    }
}
