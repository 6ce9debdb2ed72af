/*
 * Looks up the six views of one address row by id in the given root view, casts each to its
 * expected widget type, and stores it in the matching AddressesAdapter.ViewHolder field. unbind
 * later sets those same fields to null and drops the target reference.
 */
package ua.com.renritra.lib.features.adresses;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public final class AddressesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressesAdapter.ViewHolder target;

  public AddressesAdapter$ViewHolder_ViewBinding(AddressesAdapter.ViewHolder target, View view) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(view, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(view, R.id.content_view, "field 'contentView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddressesAdapter.ViewHolder target = this.target;
    // The target reference is cleared at the end of the first unbind, so a second call on the same
    // binding always throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvAddressName = null;
    target.tvAddress = null;
    target.ivEdit = null;
    target.ivDelete = null;
    target.contentView = null;

    this.target = null;
  }
}
