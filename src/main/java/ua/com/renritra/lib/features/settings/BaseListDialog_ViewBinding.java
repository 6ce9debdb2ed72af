/*
 * Binds the three views of BaseListDialog from an inflated view onto the dialog's fields, and on
 * unbind sets them back to null so the dialog stops holding them.
 */
package ua.com.renritra.lib.features.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class BaseListDialog_ViewBinding<T extends BaseListDialog> implements Unbinder {

  public T target;

  public BaseListDialog_ViewBinding(T target, View view) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, so the layout must
    // contain all three.
    target.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works once: target is nulled before the fields, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.list = null;
  }
}
