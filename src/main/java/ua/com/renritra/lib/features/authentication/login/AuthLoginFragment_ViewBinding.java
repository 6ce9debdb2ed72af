/*
 * Binds the login layout's views to an AuthLoginFragment and wires its click handlers, then undoes
 * both on unbind. The constructor looks up the two EditText fields and the two clickable views by
 * id in the given root view. Clicks on btn_login go to login() and clicks on tv_forgot_pass go to
 * forgotPass(). unbind clears the fragment's view fields and the listeners, and can run only once
 * for each binding.
 */
package ua.com.renritra.lib.features.authentication.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import ua.com.evrivel.internal.ClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class AuthLoginFragment_ViewBinding<T extends AuthLoginFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the listener set on this view.
   */
  private View btnLoginView;

  private View tvForgotPassView;

  public AuthLoginFragment_ViewBinding(final T target, View source) {
    this.target = target;
    // Required lookups: the quoted text names the member in the error raised when the id is
    // missing or the view has the wrong type.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    btnLoginView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_pass, "method 'forgotPass'");
    tvForgotPassView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPass();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etEmail = null;
    target.etPassword = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgotPassView.setOnClickListener(null);
    tvForgotPassView = null;

    this.target = null;
  }
}
