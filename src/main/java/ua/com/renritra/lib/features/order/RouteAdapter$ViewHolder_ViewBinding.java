/*
 * Looks up the five views of a route row inside the row's view and assigns them to the holder's
 * fields, and clears them again on unbind. A missing view or one of the wrong type makes
 * construction fail through Utils.findRequiredViewAsType. Unbind may run only once, because it
 * nulls the stored target and a second call throws IllegalStateException.
 */
package ua.com.renritra.lib.features.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public final class RouteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RouteAdapter.ViewHolder target;

  public RouteAdapter$ViewHolder_ViewBinding(RouteAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivMarker = Utils.findRequiredViewAsType(source, R.id.iv_marker, "field 'ivMarker'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivFavAddresses = Utils.findRequiredViewAsType(source, R.id.iv_fav_addresses, "field 'ivFavAddresses'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    RouteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields marks the binding as spent, so a repeated unbind hits
    // the check above.
    this.target = null;

    target.ivMarker = null;
    target.tvTitle = null;
    target.ivFavAddresses = null;
    target.contentView = null;
    target.ivDelete = null;
  }
}
