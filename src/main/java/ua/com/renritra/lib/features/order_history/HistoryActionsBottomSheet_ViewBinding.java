/*
 * Connects a HistoryActionsBottomSheet to its inflated layout. The constructor stores ten views in
 * the sheet's fields, wires eight click listeners that forward to the sheet's handler methods, and
 * resolves the tint color from resources using the view's theme. unbind clears the fields and
 * listeners and can run only once per binding.
 */
package ua.com.renritra.lib.features.order_history;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class HistoryActionsBottomSheet_ViewBinding<T extends HistoryActionsBottomSheet> implements Unbinder {
  protected T target;

  /**
   * Every view that received a listener is kept here, whether or not it is also a field, so unbind
   * can detach all eight.
   */
  private View tvRateView;

  private View tvChequeView;

  private View tvBlackListView;

  private View repeatView;

  private View returnView;

  private View deleteView;

  private View shareView;

  private View infoView;

  public HistoryActionsBottomSheet_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
    View view;
    // tv_rate is both a field and a click target, so it is found once, cast into the field, then
    // given the listener calling rate.
    view = Utils.findRequiredView(source, R.id.tv_rate, "field 'tvRate' and method 'rate'");
    target.tvRate = Utils.castView(view, R.id.tv_rate, "field 'tvRate'", TextView.class);
    tvRateView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so one tap produces one dialog result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rate();
      }
    });
    // Dividers are bound as plain View because the sheet only changes their visibility.
    target.dividerRate = Utils.findRequiredView(source, R.id.divider_rate, "field 'dividerRate'");
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rb, "field 'ratingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_cheque, "field 'tvCheque' and method 'cheque'");
    target.tvCheque = Utils.castView(view, R.id.tv_cheque, "field 'tvCheque'", TextView.class);
    tvChequeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cheque();
      }
    });
    target.dividerCheque = Utils.findRequiredView(source, R.id.divider_cheque, "field 'dividerCheque'");
    view = Utils.findRequiredView(source, R.id.tv_black_list, "field 'tvBlackList' and method 'blackList'");
    target.tvBlackList = Utils.castView(view, R.id.tv_black_list, "field 'tvBlackList'", TextView.class);
    tvBlackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.blackList();
      }
    });
    target.dividerBlacklist = Utils.findRequiredView(source, R.id.divider_blacklist, "field 'dividerBlacklist'");
    // tv_repeat has no field in the sheet, so only the listener is attached and the view reference
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_repeat, "method 'repeat'");
    repeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.repeat();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'returnOrder'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.returnOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'delete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info, "method 'info'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.info();
      }
    });
    // Resolving through the context's theme lets themed color resources take effect; this
    // two-argument getColor needs API level 23 or newer.
    Context context = source.getContext();
    target.color = context.getResources().getColor(R.color.blue_all, context.getTheme());
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.ivIcon = null;
    target.tvRoute = null;
    target.tvRate = null;
    target.dividerRate = null;
    target.ratingBar = null;
    target.tvCheque = null;
    target.dividerCheque = null;
    target.tvBlackList = null;
    target.dividerBlacklist = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the sheet.
    tvRateView.setOnClickListener(null);
    tvRateView = null;
    tvChequeView.setOnClickListener(null);
    tvChequeView = null;
    tvBlackListView.setOnClickListener(null);
    tvBlackListView = null;
    repeatView.setOnClickListener(null);
    repeatView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    infoView.setOnClickListener(null);
    infoView = null;

    // Nulling target marks the binding as cleared for the check above.
    this.target = null;
  }
}
