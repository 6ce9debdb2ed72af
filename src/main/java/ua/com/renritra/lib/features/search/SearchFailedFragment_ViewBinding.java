/*
 * Binds the five views of a SearchFailedFragment. The constructor looks each id up in the source
 * view and stores it in the target's field, and unbind sets every field back to null.
 */
package ua.com.renritra.lib.features.search;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class SearchFailedFragment_ViewBinding<T extends SearchFailedFragment> implements Unbinder {
  protected T target;

  public SearchFailedFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another type.
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
    target.btnBlue = Utils.findRequiredViewAsType(source, R.id.btn_blue, "field 'btnBlue'", Button.class);
    target.btnYellow = Utils.findRequiredViewAsType(source, R.id.btn_yellow, "field 'btnYellow'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvCancelReason = null;
    target.tvRoute = null;
    target.btnBlue = null;
    target.btnYellow = null;
    target.toolbar = null;

    this.target = null;
  }
}
