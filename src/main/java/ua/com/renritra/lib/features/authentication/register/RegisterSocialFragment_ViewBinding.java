/*
 * Binds RegisterSocialFragment's views and click handlers from the inflated root view. Each view
 * is looked up by id and cast to its field type; a missing view or wrong type fails at lookup. The
 * three clickable views get a DebouncingOnClickListener forwarding to city, back and register.
 * Those views are kept in fields so unbind can detach them later. unbind clears everything and
 * works once: a second call throws IllegalStateException.
 */
package ua.com.renritra.lib.features.authentication.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.views.phone.PhoneView;

public class RegisterSocialFragment_ViewBinding<T extends RegisterSocialFragment> implements Unbinder {
  protected T target;

  /**
   * The three view fields hold the clickable views so unbind can remove their listeners.
   */
  private View view2131689809;

  private View view2131689814;

  private View view2131689813;

  public RegisterSocialFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tv_city_country is both a bound field and a click target, so the same looked-up view is
    // assigned, kept and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_city_country, "field 'tvCityCountry' and method 'city'");
    target.tvCityCountry = Utils.castView(view, R.id.tv_city_country, "field 'tvCityCountry'", TextView.class);
    view2131689809 = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before its reset, so a
    // quick double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.city();
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", PhoneView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvRegistrationProvider = Utils.findRequiredViewAsType(source, R.id.tv_registration_provider, "field 'tvRegistrationProvider'", TextView.class);
    // ib_back has no field, only a click method.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    view2131689814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'register'");
    view2131689813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCityCountry = null;
    target.etEmail = null;
    target.phoneView = null;
    target.etName = null;
    target.tvRegistrationProvider = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener classes.
    view2131689809.setOnClickListener(null);
    view2131689809 = null;
    view2131689814.setOnClickListener(null);
    view2131689814 = null;
    view2131689813.setOnClickListener(null);
    view2131689813 = null;

    this.target = null;
  }
}
