/*
 * Binds ChangeCardNameDialog's icon, title and text field from its layout, and routes taps on the
 * accept view to accept through a debouncing listener. The accept view is held in a field only so
 * unbind can remove its listener. unbind nulls each bound field and the target, so calling it a
 * second time throws.
 */
package ua.com.renritra.lib.features.cards;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class ChangeCardNameDialog_ViewBinding<T extends ChangeCardNameDialog> implements Unbinder {
  protected T target;

  private View view2131689784;

  public ChangeCardNameDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et, "field 'etName'", EditText.class);
    // No field takes this view, so the description names only the method. It is used in the
    // lookup's error message if the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_accept, "method 'accept'");
    view2131689784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accept();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.etName = null;

    view2131689784.setOnClickListener(null);
    view2131689784 = null;

    this.target = null;
  }
}
