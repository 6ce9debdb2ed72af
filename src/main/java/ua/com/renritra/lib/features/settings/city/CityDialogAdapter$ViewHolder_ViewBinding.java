/*
 * Binds a CityDialogAdapter.ViewHolder to one list row. The constructor finds the header text,
 * radio button and divider by id and stores them on the holder. unbind clears those three fields
 * and the target. A missing or wrongly typed view makes the constructor throw, and a second unbind
 * throws IllegalStateException.
 */
package ua.com.renritra.lib.features.settings.city;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class CityDialogAdapter$ViewHolder_ViewBinding<T extends CityDialogAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CityDialogAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.rbTitle = Utils.findRequiredViewAsType(source, R.id.rb_title, "field 'rbTitle'", RadioButton.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHeader = null;
    target.rbTitle = null;
    target.divider = null;

    this.target = null;
  }
}
