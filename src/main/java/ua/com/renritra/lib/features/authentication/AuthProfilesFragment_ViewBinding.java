/*
 * Binds the RecyclerView field and the add-account click handler of an AuthProfilesFragment, and
 * undoes both on unbind.
 */
package ua.com.renritra.lib.features.authentication;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class AuthProfilesFragment_ViewBinding<T extends AuthProfilesFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the button so unbind can detach its listener; otherwise the button would keep
   * referencing the fragment.
   */
  private View view2131689807;

  public AuthProfilesFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvProfiles = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvProfiles'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_account, "method 'addAccount'");
    view2131689807 = view;
    // DebouncingOnClickListener drops clicks that come too soon after a handled one, so a double
    // tap runs addAccount once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAccount();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvProfiles = null;

    view2131689807.setOnClickListener(null);
    view2131689807 = null;

    this.target = null;
  }
}
