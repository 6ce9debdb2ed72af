/*
 * Binds AddressesFragment's views from the inflated layout and routes clicks on the home and work
 * containers and the add button to createHome, createWork and addAddress. Each view that gets a
 * click listener is also kept in its own field, so unbind can detach those listeners. unbind then
 * clears the fragment's view fields and throws if called a second time.
 */
package ua.com.renritra.lib.features.adresses;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class AddressesFragment_ViewBinding<T extends AddressesFragment> implements Unbinder {
  protected T target;

  private View containerHomeView;

  private View containerWorkView;

  private View addAddressView;

  public AddressesFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvAddresses = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvAddresses'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    // A view that is both a field and a click target is found once, cast, and reused for its
    // listener. The description names both, so an error for a missing view mentions the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.container_home, "field 'containerHome' and method 'createHome'");
    target.containerHome = Utils.castView(view, R.id.container_home, "field 'containerHome'", LinearLayout.class);
    containerHomeView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so a quick double tap
    // does not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_work, "field 'containerWork' and method 'createWork'");
    target.containerWork = Utils.castView(view, R.id.container_work, "field 'containerWork'", LinearLayout.class);
    containerWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createWork();
      }
    });
    target.dividerHome = Utils.findRequiredView(source, R.id.divider_home, "field 'dividerHome'");
    target.dividerWork = Utils.findRequiredView(source, R.id.divider_work, "field 'dividerWork'");
    // The add button has no fragment field; only its click is bound, so addAddressView is the one
    // reference to it.
    view = Utils.findRequiredView(source, R.id.ib_add_address, "method 'addAddress'");
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvAddresses = null;
    target.swipeContainer = null;
    target.containerHome = null;
    target.containerWork = null;
    target.dividerHome = null;
    target.dividerWork = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // anonymous listeners that point at the fragment.
    containerHomeView.setOnClickListener(null);
    containerHomeView = null;
    containerWorkView.setOnClickListener(null);
    containerWorkView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;

    this.target = null;
  }
}
