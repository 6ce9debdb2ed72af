/*
 * Copies the radio button, divider and availability label of a car-type row into a
 * CarTypesAdapter.ViewHolder, and sets them back to null in unbind.
 */
package ua.com.renritra.lib.features.settings.template;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public final class CarTypesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarTypesAdapter.ViewHolder target;

  public CarTypesAdapter$ViewHolder_ViewBinding(CarTypesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rbTitle = Utils.findRequiredViewAsType(source, R.id.rb_title, "field 'rbTitle'", RadioButton.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // Throws with the field name in its message if tv_if_available is missing or is not a
    // TextView.
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_if_available, "field 'tvAvailable'", TextView.class);
  }

  @Override
  public void unbind() {
    CarTypesAdapter.ViewHolder target = this.target;
    // unbind works once; after that target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbTitle = null;
    target.divider = null;
    target.tvAvailable = null;

    this.target = null;
  }
}
