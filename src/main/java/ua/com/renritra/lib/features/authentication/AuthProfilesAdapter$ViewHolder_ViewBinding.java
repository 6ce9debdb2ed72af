/*
 * Finds the name and email text views of one profile row and assigns them to its view holder, and
 * clears them again on unbind.
 */
package ua.com.renritra.lib.features.authentication;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public final class AuthProfilesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuthProfilesAdapter.ViewHolder target;

  public AuthProfilesAdapter$ViewHolder_ViewBinding(AuthProfilesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
  }

  @Override public void unbind() {
    AuthProfilesAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null, so a binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvEmail = null;

    this.target = null;
  }
}
