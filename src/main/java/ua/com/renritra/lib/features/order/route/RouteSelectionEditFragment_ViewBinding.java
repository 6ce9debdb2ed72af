/*
 * Connects RouteSelectionEditFragment's view fields to the views of its inflated layout and sends
 * clicks on the street view to the fragment's onClick. The constructor looks up each view by id
 * and assigns it. unbind clears those fields and the click listener and may succeed only once.
 */
package ua.com.renritra.lib.features.order.route;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import ua.com.evrivel.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.views.SearchProgressView;

public class RouteSelectionEditFragment_ViewBinding<T extends RouteSelectionEditFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View streetClickable;

  public RouteSelectionEditFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.a(source, R.id.tv_street, "field 'streetView' and method 'onClick'");
    target.streetView = Utils.b(view, R.id.tv_street, "field 'streetView'", TextView.class);
    streetClickable = view;
    // Clicks go through this listener to target.onClick, which opens autocomplete with the current
    // street text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickedView) {
        target.onClick();
      }
    });
    target.houseView = Utils.a(source, R.id.et_house_number, "field 'houseView'", EditText.class);
    target.entranceView = Utils.a(source, R.id.et_entrance, "field 'entranceView'", EditText.class);
    target.entranceContainer = Utils.a(source, R.id.house_entrance_container, "field 'entranceContainer'", LinearLayout.class);
    target.autocompleteList = Utils.a(source, R.id.autocomplete_list, "field 'autocompleteList'", ListView.class);
    target.searchProgress = Utils.a(source, R.id.search_progress, "field 'searchProgress'", SearchProgressView.class);
    target.noResult = Utils.a(source, R.id.no_result, "field 'noResult'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call lands here and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.streetView = null;
    target.houseView = null;
    target.entranceView = null;
    target.entranceContainer = null;
    target.autocompleteList = null;
    target.searchProgress = null;
    target.noResult = null;

    // Removing the listener drops its hold on the target fragment.
    streetClickable.setOnClickListener(null);
    streetClickable = null;

    this.target = null;
  }
}
