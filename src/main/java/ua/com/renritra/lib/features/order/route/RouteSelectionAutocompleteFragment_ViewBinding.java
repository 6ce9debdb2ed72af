/*
 * Finds each view of the fragment's layout by id, stores it in the matching field and attaches
 * debounced click listeners that call onBackClick and onClearClick. unbind undoes all of this and
 * can run only once per binding.
 */
package ua.com.renritra.lib.features.order.route;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.views.SearchProgressView;
import ua.com.renritra.lib.features.shared.views.StreetAutoComplete;

public class RouteSelectionAutocompleteFragment_ViewBinding<T extends RouteSelectionAutocompleteFragment> implements Unbinder {
  protected T target;

  private View toolbarBackView;

  private View clearView;

  public RouteSelectionAutocompleteFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view fails here, and the message names both the field and the click method that
    // need it.
    view = Utils.findRequiredView(source, R.id.toolbar_autocomplete_back, "field 'toolbarBackButton' and method 'onBackClick'");
    target.toolbarBackButton = Utils.castView(view, R.id.toolbar_autocomplete_back, "field 'toolbarBackButton'", ImageView.class);
    // Kept so unbind can detach the click listener after the fragment's field has been cleared.
    toolbarBackView = view;
    // Butter Knife's debouncing listener ignores a click that comes while another click is still
    // being handled, so a double tap does not call rollback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.autocompleteView = Utils.findRequiredViewAsType(source, R.id.autocomplete, "field 'autocompleteView'", StreetAutoComplete.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'clearAutocomplete' and method 'onClearClick'");
    target.clearAutocomplete = Utils.castView(view, R.id.iv_clear, "field 'clearAutocomplete'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    target.autocompleteList = Utils.findRequiredViewAsType(source, R.id.autocomplete_list, "field 'autocompleteList'", ListView.class);
    target.searchProgress = Utils.findRequiredViewAsType(source, R.id.search_progress, "field 'searchProgress'", SearchProgressView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", TextView.class);
    target.noResultContainer = Utils.findRequiredViewAsType(source, R.id.no_result_container, "field 'noResultContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarBackButton = null;
    target.autocompleteView = null;
    target.clearAutocomplete = null;
    target.autocompleteList = null;
    target.searchProgress = null;
    target.noResult = null;
    target.noResultContainer = null;

    // Detaching the listeners drops the references they hold to the fragment.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    clearView.setOnClickListener(null);
    clearView = null;

    this.target = null;
  }
}
