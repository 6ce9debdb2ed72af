package ua.com.renritra.lib.features.adresses;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import ua.com.evrivel.internal.ot;
import ua.com.evrivel.internal.ou;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.views.SearchProgressView;
import ua.com.renritra.lib.features.shared.views.StreetAutoComplete;

/**
 * Binds the fragment's views by id and wires the clear button click to clear.
 */
public class AddressAutocompleteFragment_ViewBinding<T extends AddressAutocompleteFragment> implements Unbinder {
  protected T target;

  private View view2131689710;

  public AddressAutocompleteFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarBackButton = ou.a(source, R.id.toolbar_autocomplete_back, "field 'toolbarBackButton'", ImageView.class);
    target.autocompleteView = ou.a(source, R.id.autocomplete, "field 'autocompleteView'", StreetAutoComplete.class);
    // One lookup serves both the clear field and its click listener.
    view = ou.a(source, R.id.iv_clear, "field 'clearAutocomplete' and method 'clear'");
    target.clearAutocomplete = ou.b(view, R.id.iv_clear, "field 'clearAutocomplete'", ImageView.class);
    // Kept so unbind can remove the click listener.
    view2131689710 = view;
    view.setOnClickListener(new ot() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    target.autocompleteList = ou.a(source, R.id.autocomplete_list, "field 'autocompleteList'", ListView.class);
    target.searchProgress = ou.a(source, R.id.search_progress, "field 'searchProgress'", SearchProgressView.class);
    target.noResult = ou.a(source, R.id.no_result, "field 'noResult'", TextView.class);
    target.noResultContainer = ou.a(source, R.id.no_result_container, "field 'noResultContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarBackButton = null;
    target.autocompleteView = null;
    target.clearAutocomplete = null;
    target.autocompleteList = null;
    target.searchProgress = null;
    target.noResult = null;
    target.noResultContainer = null;

    // The listener holds the target, so it is removed before the bindings are released.
    view2131689710.setOnClickListener(null);
    view2131689710 = null;

    this.target = null;
  }
}
