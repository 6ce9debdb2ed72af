/*
 * Fills the three view fields of a ProfilesAdapter.ItemHolder from its item view, with no click
 * handling, and clears them in unbind. Setting the target reference to null at the end makes a
 * repeated unbind throw IllegalStateException.
 */
package ua.com.renritra.lib.features.profile;

import androidx.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public final class ProfilesAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ProfilesAdapter.ItemHolder target;

  public ProfilesAdapter$ItemHolder_ViewBinding(ProfilesAdapter.ItemHolder target, View source) {
    this.target = target;

    // markerPicked is kept as a plain View, since the holder only toggles its visibility.
    target.markerPicked = Utils.findRequiredView(source, R.id.marker_picked, "field 'markerPicked'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilesAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.markerPicked = null;
    target.tvName = null;
    target.tvEmail = null;

    this.target = null;
  }
}
