/*
 * Binds InfoDialog's icon, close icon, title and description views to its fields, and wires a
 * debounced click on the close icon to accept. unbind clears all four fields and the click
 * listener, and throws if it is called a second time.
 */
package ua.com.renritra.lib.features.shared.dialogues;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.com.renritra.lib.R;

public class InfoDialog_ViewBinding<T extends InfoDialog> implements Unbinder {
  protected T target;

  private View ivAcceptView;

  public InfoDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_accept, "field 'ivAccept' and method 'accept'");
    target.ivAccept = Utils.castView(view, R.id.iv_accept, "field 'ivAccept'", ImageView.class);
    // The close icon view is kept here so that unbind can remove its listener after the field has
    // been nulled.
    ivAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accept();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tv_descr, "field 'tvDescr'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.ivAccept = null;
    target.tvTitle = null;
    target.tvDescr = null;

    // Detaching the listener drops its reference to the target dialog.
    ivAcceptView.setOnClickListener(null);
    ivAcceptView = null;

    this.target = null;
  }
}
