/*
 * Connects a DrawerFragment to its views. The constructor stores tvUserInfo on the fragment and
 * forwards each checked-state change of the cb_profiles toggle to showProfiles. unbind undoes both
 * and may run only once per binding.
 */
package ua.com.renritra.lib.features.main;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class DrawerFragment_ViewBinding<T extends DrawerFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener without looking the view up again.
   */
  private View cbProfilesView;

  public DrawerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cb_profiles, "method 'showProfiles'");
    cbProfilesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.showProfiles(p1);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails at once instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUserInfo = null;

    ((CompoundButton) cbProfilesView).setOnCheckedChangeListener(null);
    cbProfilesView = null;

    this.target = null;
  }
}
