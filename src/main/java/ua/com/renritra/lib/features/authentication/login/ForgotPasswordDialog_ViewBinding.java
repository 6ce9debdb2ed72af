/*
 * Connects a ForgotPasswordDialog to its inflated layout. The constructor looks up the title,
 * email and icon views into the dialog's fields and routes clicks on the accept view to accept().
 * unbind reverses all of it, and a binding can be unbound only once.
 */
package ua.com.renritra.lib.features.authentication.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.com.renritra.lib.R;

public class ForgotPasswordDialog_ViewBinding<T extends ForgotPasswordDialog> implements Unbinder {
  protected T target;

  private View view2131689784;

  public ForgotPasswordDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail, naming the quoted field, when the layout lacks the id or the view has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_accept, "method 'accept'");
    // Kept so unbind can detach the listener later.
    view2131689784 = view;
    // The debouncing listener drops a click that follows too closely on the previous one, so a
    // double tap does not submit twice.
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
    // A null target means unbind already ran, so a second call throws instead of working on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etEmail = null;
    target.ivIcon = null;

    view2131689784.setOnClickListener(null);
    view2131689784 = null;

    this.target = null;
  }
}
