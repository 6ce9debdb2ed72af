/*
 * Copies the two preloader ImageViews from an inflated view into a WaitMessage's fields and clears
 * them again on unbind; ButterKnife.bind in the WaitMessage constructor fills those fields this
 * way.
 */
package ua.com.renritra.lib.features.shared.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class WaitMessage_ViewBinding<T extends WaitMessage> implements Unbinder {
  protected T target;

  public WaitMessage_ViewBinding(T target, View source) {
    this.target = target;

    target.ivPreloader1 = Utils.findRequiredViewAsType(source, R.id.iv_preloader_1, "field 'ivPreloader1'", ImageView.class);
    target.ivPreloader2 = Utils.findRequiredViewAsType(source, R.id.iv_preloader_2, "field 'ivPreloader2'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPreloader1 = null;
    target.ivPreloader2 = null;

    this.target = null;
  }
}
