/*
 * Binds PhoneConfirmationDialog's icon, title and code field from its layout, and routes taps on
 * the accept view to accept through a debouncing listener. The accept view is held in a field only
 * so unbind can remove its listener. unbind nulls each bound field and the target, so calling it a
 * second time throws.
 */
package ua.com.renritra.lib.features.errors.phone_confirmation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class PhoneConfirmationDialog_ViewBinding<T extends PhoneConfirmationDialog> implements Unbinder {
  protected T target;

  private View view2131689784;

  public PhoneConfirmationDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et, "field 'etCode'", EditText.class);
    // This view is bound only for its click handler, so the description names just the method. It
    // appears in the error message if the layout lacks the view.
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
    target.etCode = null;

    view2131689784.setOnClickListener(null);
    view2131689784 = null;

    this.target = null;
  }
}
