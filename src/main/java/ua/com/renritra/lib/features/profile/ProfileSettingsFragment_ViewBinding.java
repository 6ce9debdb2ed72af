/*
 * Binds the fragment's views and click handlers from an inflated layout source, and undoes that in
 * unbind. The constructor looks up each required id, writes the view into the matching target
 * field, and registers a debouncing listener that forwards clicks to accept, changePassword or
 * exit. The clickable views are kept in fields so that unbind can detach their listeners. After
 * unbind the target is null, so a second call throws IllegalStateException.
 */
package ua.com.renritra.lib.features.profile;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.views.phone.PhoneView;

public class ProfileSettingsFragment_ViewBinding<T extends ProfileSettingsFragment> implements Unbinder {
  protected T target;

  private View acceptView;

  private View changePasswordView;

  private View exitView;

  public ProfileSettingsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The accept view is looked up once and serves both the ivAccept field and the click listener,
    // so it is cast separately rather than fetched twice.
    view = Utils.findRequiredView(source, R.id.iv_accept, "field 'ivAccept' and method 'accept'");
    target.ivAccept = Utils.castView(view, R.id.iv_accept, "field 'ivAccept'", ImageView.class);
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accept();
      }
    });
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", PhoneView.class);
    // The change-password and exit containers have no target field; only the listener fields here
    // keep a reference to them.
    view = Utils.findRequiredView(source, R.id.container_change_password, "method 'changePassword'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_exit, "method 'exit'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.ivAccept = null;
    target.tvUserEmail = null;
    target.etUserName = null;
    target.phoneView = null;

    acceptView.setOnClickListener(null);
    acceptView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    exitView.setOnClickListener(null);
    exitView = null;

    this.target = null;
  }
}
