/*
 * Binds the three text views of a promo-code row into a PromoCodesAdapter.ViewHolder and clears
 * them again on unbind.
 */
package ua.com.renritra.lib.features.promo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public final class PromoCodesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PromoCodesAdapter.ViewHolder target;

  public PromoCodesAdapter$ViewHolder_ViewBinding(PromoCodesAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the row layout or names a view of
    // another type, so the layout must keep all three TextViews.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_pc_name, "field 'tvName'", TextView.class);
    target.tvExpDate = Utils.findRequiredViewAsType(source, R.id.tv_pc_exp_date, "field 'tvExpDate'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_pc_cost, "field 'tvCost'", TextView.class);
  }

  @Override
  public void unbind() {
    PromoCodesAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared before the view fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvExpDate = null;
    target.tvCost = null;
  }
}
