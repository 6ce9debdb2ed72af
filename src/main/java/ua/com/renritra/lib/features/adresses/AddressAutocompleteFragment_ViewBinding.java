/*
 * Binds the fragment's view fields to views found by id in the inflated layout, and routes
 * clear-button clicks to target.clear(). unbind reverses this: it nulls each field, detaches the
 * listener, and drops the target. A binding can be unbound only once.
 */
package ua.com.renritra.lib.features.adresses;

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

public class AddressAutocompleteFragment_ViewBinding<T extends AddressAutocompleteFragment> implements Unbinder {
  protected T target;

  private View view2131689710;

  public AddressAutocompleteFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field if the id is missing or the view has another type.
    target.toolbarBackButton = Utils.findRequiredViewAsType(source, R.id.toolbar_autocomplete_back, "field 'toolbarBackButton'", ImageView.class);
    target.autocompleteView = Utils.findRequiredViewAsType(source, R.id.autocomplete, "field 'autocompleteView'", StreetAutoComplete.class);
    // One lookup serves both the clearAutocomplete field and the click target. It is kept in
    // view2131689710 so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'clearAutocomplete' and method 'clear'");
    target.clearAutocomplete = Utils.castView(view, R.id.iv_clear, "field 'clearAutocomplete'", ImageView.class);
    view2131689710 = view;
    // A debouncing listener, so rapid repeat taps do not call clear() several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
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
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarBackButton = null;
    target.autocompleteView = null;
    target.clearAutocomplete = null;
    target.autocompleteList = null;
    target.searchProgress = null;
    target.noResult = null;
    target.noResultContainer = null;

    // Removing the listener stops the button from holding a reference to the fragment after
    // unbinding.
    view2131689710.setOnClickListener(null);
    view2131689710 = null;

    this.target = null;
  }
}
