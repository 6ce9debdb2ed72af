/*
 * Connects a RouteSelectionMapFragment to its inflated layout: the constructor looks up fourteen
 * views in the source hierarchy, stores them in the fragment's fields, and attaches click
 * listeners to three of them that call back into the fragment. unbind reverses that, clearing
 * every field and listener so the fragment holds no views afterward. It can succeed only once per
 * binding.
 */
package ua.com.renritra.lib.features.order.route;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.views.NightMode;
import ua.com.renritra.lib.features.shared.views.SearchProgressView;

public class RouteSelectionMapFragment_ViewBinding<T extends RouteSelectionMapFragment> implements Unbinder {
  /**
   * Held until unbind sets it to null, which also serves as the marker that bindings have been
   * cleared.
   */
  protected T target;

  /**
   * The three clickable views are kept separately so unbind can detach their listeners even after
   * the fragment's fields are nulled.
   */
  private View markerTitleView;

  private View markerEditView;

  private View streetView;

  public RouteSelectionMapFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // requested type, and the description string names the field in that error.
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", FrameLayout.class);
    target.markerProgress = Utils.findRequiredViewAsType(source, R.id.pb_marker, "field 'markerProgress'", ProgressBar.class);
    target.progressContainer = Utils.findRequiredViewAsType(source, R.id.ll_progress_container, "field 'progressContainer'", LinearLayout.class);
    View view;
    // Clickable views are found as plain View first so the same reference can both be cast into
    // the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_marker_title, "field 'markerTitle' and method 'onMarkerTitleClick'");
    target.markerTitle = Utils.castView(view, R.id.tv_marker_title, "field 'markerTitle'", TextView.class);
    markerTitleView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls onMarkerTitleClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMarkerTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_edit, "field 'markerEdit' and method 'onMarkerEditClick'");
    target.markerEdit = Utils.castView(view, R.id.ib_edit, "field 'markerEdit'", ImageButton.class);
    markerEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMarkerEditClick();
      }
    });
    target.markerMan = Utils.findRequiredViewAsType(source, R.id.iv_man_on_map, "field 'markerMan'", ImageView.class);
    target.searchProgress = Utils.findRequiredViewAsType(source, R.id.search_progress, "field 'searchProgress'", SearchProgressView.class);
    target.searchNoResult = Utils.findRequiredViewAsType(source, R.id.iv_no_result, "field 'searchNoResult'", ImageView.class);
    target.nightMode = Utils.findRequiredViewAsType(source, R.id.night_mode, "field 'nightMode'", NightMode.class);
    view = Utils.findRequiredView(source, R.id.tv_street, "field 'streetTextView' and method 'onStreetClick'");
    target.streetTextView = Utils.castView(view, R.id.tv_street, "field 'streetTextView'", TextView.class);
    streetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStreetClick();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.markerTitleContainer = Utils.findRequiredViewAsType(source, R.id.ll_street_container, "field 'markerTitleContainer'", LinearLayout.class);
    target.baloonContainer = Utils.findRequiredViewAsType(source, R.id.baloon_container, "field 'baloonContainer'", LinearLayout.class);
    target.locationButton = Utils.findRequiredViewAsType(source, R.id.locate_by_gps, "field 'locationButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws rather than silently doing nothing, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapContainer = null;
    target.markerProgress = null;
    target.progressContainer = null;
    target.markerTitle = null;
    target.markerEdit = null;
    target.markerMan = null;
    target.searchProgress = null;
    target.searchNoResult = null;
    target.nightMode = null;
    target.streetTextView = null;
    target.container = null;
    target.markerTitleContainer = null;
    target.baloonContainer = null;
    target.locationButton = null;

    // Listeners are removed so the views no longer reference the fragment through the anonymous
    // classes, which capture target.
    markerTitleView.setOnClickListener(null);
    markerTitleView = null;
    markerEditView.setOnClickListener(null);
    markerEditView = null;
    streetView.setOnClickListener(null);
    streetView = null;

    this.target = null;
  }
}
