/*
 * Copies the three child views of a dial-code row into a holder's fields when built, and sets
 * those fields back to null in unbind.
 */
package ua.com.renritra.lib.features.settings.phone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class DialCodeAdapter$ViewHolder_ViewBinding<T extends DialCodeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DialCodeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is missing or the
    // view has another type.
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFlag = null;
    target.tvCountry = null;
    target.tvCode = null;

    this.target = null;
  }
}
