/*
 * Connects NotificationActionsBottomSheet to its inflated layout. The constructor finds each view
 * by id in the source view, assigns the sheet's view fields, wires the four clickable rows to
 * copy, delete, call and callDispatcher, and resolves the yellow color. unbind clears the same
 * fields and listeners, after which the sheet's view fields are null.
 */
package ua.com.renritra.lib.features.notifications;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class NotificationActionsBottomSheet_ViewBinding<T extends NotificationActionsBottomSheet> implements Unbinder {
  protected T target;

  private View callDispatcherView;

  private View callView;

  private View copyView;

  private View deleteView;

  public NotificationActionsBottomSheet_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
    // different type, so layout mismatches surface at bind time.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call_dispatcher, "field 'tvCallDispatcher' and method 'callDispatcher'");
    target.tvCallDispatcher = Utils.castView(view, R.id.tv_call_dispatcher, "field 'tvCallDispatcher'", TextView.class);
    callDispatcherView = view;
    // DebouncingOnClickListener ignores a click that follows too quickly after one it has just
    // handled, so a fast double tap reports a single action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callDispatcher();
      }
    });
    target.dividerCalDispatcher = Utils.findRequiredView(source, R.id.divider_cal_dispatcher, "field 'dividerCalDispatcher'");
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'call'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    target.dividerCal = Utils.findRequiredView(source, R.id.divider_cal, "field 'dividerCal'");
    // The copy and delete rows have no field on the target, so only their views are kept here, so
    // that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'copy'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'delete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });

    Context context = source.getContext();
    // Resources.getColor with a Theme argument requires API 23 or later.
    target.yellow = context.getResources().getColor(R.color.yellow_all, context.getTheme());
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvMsg = null;
    target.tvCallDispatcher = null;
    target.dividerCalDispatcher = null;
    target.tvCall = null;
    target.dividerCal = null;

    // Listeners are detached so that the views no longer hold references back to the sheet.
    callDispatcherView.setOnClickListener(null);
    callDispatcherView = null;
    callView.setOnClickListener(null);
    callView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
