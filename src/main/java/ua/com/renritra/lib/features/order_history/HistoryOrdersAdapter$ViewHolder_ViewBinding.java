/*
 * Butterknife binding for HistoryOrdersAdapter.ViewHolder: the constructor looks up each view in
 * the item layout and writes it into the holder's fields, then resolves the gray text color from
 * the view's theme; unbind() clears the view fields and can succeed only once.
 */
package ua.com.renritra.lib.features.order_history;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public final class HistoryOrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryOrdersAdapter.ViewHolder target;

  public HistoryOrdersAdapter$ViewHolder_ViewBinding(HistoryOrdersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type, so a mismatch in the item_history_order layout fails here when the holder
    // is created.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RatingBar.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ibActions = Utils.findRequiredViewAsType(source, R.id.ib_actions, "field 'ibActions'", ImageButton.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.pbExecuting = Utils.findRequiredViewAsType(source, R.id.pb_executing, "field 'pbExecuting'", ProgressBar.class);

    Context context = source.getContext();
    // getColor with a Theme argument resolves the color against the context's current theme and
    // needs API level 23 or newer.
    target.gray = context.getResources().getColor(R.color.gray_text, context.getTheme());
  }

  @Override
  public void unbind() {
    HistoryOrdersAdapter.ViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind() throws instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // gray is left untouched since an int field holds no view reference.
    target.tvTime = null;
    target.rb = null;
    target.ivIcon = null;
    target.tvRoute = null;
    target.tvStatus = null;
    target.ibActions = null;
    target.contentView = null;
    target.ivDelete = null;
    target.pbExecuting = null;
  }
}
