/*
 * Looks up the views of the old order details screen inside a given root view, stores them in the
 * target fragment's fields, and sends clicks on the rate button to the fragment's rateOrder
 * method. Every lookup is required, so a missing id or a view of the wrong class stops
 * construction with an exception that names the field. unbind reverses this by nulling every
 * field, removing the click listener and dropping the target; a second unbind throws
 * IllegalStateException.
 */
package ua.com.renritra.lib.features.order_history.details;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.views.ConditionsView;
import ua.com.renritra.lib.features.shared.views.RatingBarVectorFix;

public class HistoryOrderDetailsFragment_OLD_ViewBinding<T extends HistoryOrderDetailsFragment_OLD> implements Unbinder {
  protected T target;

  /**
   * Holds the rate button, the only view here with a click handler, so unbind can remove its
   * listener.
   */
  private View view2131689737;

  public HistoryOrderDetailsFragment_OLD_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvPaymentTypeAndCost = Utils.findRequiredViewAsType(source, R.id.tv_payment_type_and_cost, "field 'tvPaymentTypeAndCost'", TextView.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
    target.conditionsView = Utils.findRequiredViewAsType(source, R.id.conditions_view, "field 'conditionsView'", ConditionsView.class);
    target.ivDriver = Utils.findRequiredViewAsType(source, R.id.iv_driver, "field 'ivDriver'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.rbDriver = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rbDriver'", RatingBarVectorFix.class);
    // One lookup serves both the btnRate field and the click handler, which is why the description
    // string names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_rate, "field 'btnRate' and method 'rateOrder'");
    target.btnRate = Utils.castView(view, R.id.btn_rate, "field 'btnRate'", Button.class);
    view2131689737 = view;
    // The debouncing base class ignores further clicks until the main thread has handled the last
    // one, so a quick double tap calls rateOrder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateOrder();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is set to null at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvCarType = null;
    target.tvPaymentTypeAndCost = null;
    target.tvRoute = null;
    target.conditionsView = null;
    target.ivDriver = null;
    target.tvDriverName = null;
    target.tvCar = null;
    target.rbDriver = null;
    target.btnRate = null;
    target.rv = null;

    // Removing the listener matters because the anonymous listener holds the target fragment
    // through its captured parameter.
    view2131689737.setOnClickListener(null);
    view2131689737 = null;
    this.target = null;
  }
}
