/*
 * Copies the radio button and divider of a car-type row into a ViewHolder1's fields, and sets them
 * back to null in unbind.
 */
package ua.com.renritra.lib.features.settings.template;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class CarTypesAdapter$ViewHolder1_ViewBinding<T extends CarTypesAdapter.ViewHolder1> implements Unbinder {
  protected T target;

  public CarTypesAdapter$ViewHolder1_ViewBinding(T target, View source) {
    this.target = target;

    target.rbTitle = Utils.findRequiredViewAsType(source, R.id.rb_title, "field 'rbTitle'", RadioButton.class);
    // findRequiredView applies no type cast, so any view class with this id fits the plain View
    // field.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbTitle = null;
    target.divider = null;

    this.target = null;
  }
}
