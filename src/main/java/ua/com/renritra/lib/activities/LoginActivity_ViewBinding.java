/*
 * Butter Knife binding for LoginActivity: the constructor looks up four views in source by id and
 * assigns them to the activity's fields, and unbind sets those fields back to null. A missing id
 * makes the required-view lookup throw, naming the field.
 */
package ua.com.renritra.lib.activities;

import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.dot = Utils.findRequiredView(source, R.id.dot, "field 'dot'");
    target.flAnimContainer = Utils.findRequiredViewAsType(source, R.id.fl_anim_container, "field 'flAnimContainer'", FrameLayout.class);
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.network_error_container, "field 'errorContainer'", PercentRelativeLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.button_try_again, "field 'retryButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dot = null;
    target.flAnimContainer = null;
    target.errorContainer = null;
    target.retryButton = null;

    this.target = null;
  }
}
