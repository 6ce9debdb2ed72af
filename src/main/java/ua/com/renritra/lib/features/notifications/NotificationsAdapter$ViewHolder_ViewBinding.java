/*
 * Attaches the views of one notification row to a NotificationsAdapter.ViewHolder and later
 * detaches them. The constructor looks up each view by id inside the row's root view and stores it
 * in the holder's package-visible fields. unbind nulls those same fields and may run only once per
 * binding.
 */
package ua.com.renritra.lib.features.notifications;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public final class NotificationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value afterwards marks the binding as cleared.
   */
  private NotificationsAdapter.ViewHolder target;

  public NotificationsAdapter$ViewHolder_ViewBinding(NotificationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted field name goes into that error message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.dividerTop = Utils.findRequiredViewAsType(source, R.id.divider_vertical_top, "field 'dividerTop'", FrameLayout.class);
    target.dividerBottom = Utils.findRequiredViewAsType(source, R.id.divider_vertical_bottom, "field 'dividerBottom'", FrameLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", RelativeLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws instead of
    // silently nulling again.
    this.target = null;

    target.ivIcon = null;
    target.tvTime = null;
    target.tvMsg = null;
    target.tvTitle = null;
    target.dividerTop = null;
    target.dividerBottom = null;
    target.contentView = null;
    target.ivDelete = null;
  }
}
