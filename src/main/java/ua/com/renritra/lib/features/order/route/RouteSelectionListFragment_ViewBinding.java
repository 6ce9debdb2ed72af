/*
 * Binds the views of RouteSelectionListFragment's layout to its fields and wires the tv_street
 * click to target.onClick. The constructor looks up each required view by id in source. unbind
 * nulls those fields, removes the click listener and clears target, so a second call throws.
 */
package ua.com.renritra.lib.features.order.route;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import ua.com.evrivel.internal.ButterKnife;
import ua.com.evrivel.internal.ClickListener;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.views.SearchProgressView;

public class RouteSelectionListFragment_ViewBinding<T extends RouteSelectionListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View boundStreetView;

  public RouteSelectionListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if tv_street is missing, and its message names both the field and the
    // click method. The inline assignment keeps the raw view for the listener and for
    // boundStreetView.
    target.streetTextView = ButterKnife.castView(view = ButterKnife.findRequiredView(source, R.id.tv_street, "field 'streetTextView' and method 'onClick'"), R.id.tv_street, "field 'streetTextView'", TextView.class);
    boundStreetView = view;
    // ClickListener calls doClick, which forwards to the fragment's onClick.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    target.addressContainer = ButterKnife.findRequiredView(source, R.id.address_input_container, "field 'addressContainer'", LinearLayout.class);
    target.autocompleteListView = ButterKnife.findRequiredView(source, R.id.autocomplete_list, "field 'autocompleteListView'", ListView.class);
    target.searchProgress = ButterKnife.findRequiredView(source, R.id.search_progress, "field 'searchProgress'", SearchProgressView.class);
    target.noResultView = ButterKnife.findRequiredView(source, R.id.no_result, "field 'noResultView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after a first unbind, so a repeat call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.streetTextView = null;
    target.addressContainer = null;
    target.autocompleteListView = null;
    target.searchProgress = null;
    target.noResultView = null;

    // Removing the listener drops the view's reference to the anonymous class that holds target.
    boundStreetView.setOnClickListener(null);
    boundStreetView = null;

    this.target = null;
  }
}
