/*
 * Fills PhoneView's three child-view fields and two default-color fields by resource id, and
 * unbind clears the view references.
 */
package ua.com.renritra.lib.features.shared.views.phone;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class PhoneView_ViewBinding<T extends PhoneView> implements Unbinder {
  protected T target;

  public PhoneView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view has a different
    // type.
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Resources.getColor with a Theme argument exists only from API 23.
    target.defaultCountryColor = res.getColor(R.color.blue_all, theme);
    target.defaultPhoneColor = res.getColor(R.color.gray_dark_all, theme);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The color fields are plain ints and are left as they are.
    target.ivFlag = null;
    target.tvCountryCode = null;
    target.etPhone = null;

    this.target = null;
  }
}
