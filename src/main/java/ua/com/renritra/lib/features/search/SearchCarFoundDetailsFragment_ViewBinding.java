/*
 * Binds the driver-details layout to a SearchCarFoundDetailsFragment with ButterKnife. The
 * constructor looks up each required view in source, stores typed references in the fragment's
 * fields, and attaches debounced click listeners that forward to callDriver, smsDriver,
 * callDispatcher, newOrder, comments and cancelOrder. The clicked views are also kept in private
 * fields so that unbind can detach their listeners. The constructor runs once after the layout is
 * inflated, and unbind runs once when the view goes away; a second unbind throws.
 */
package ua.com.renritra.lib.features.search;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.views.ConditionsView;
import ua.com.renritra.lib.features.shared.views.RatingBarVectorFix;

/**
 * T lets one binder serve subclasses of the fragment. target stays non-null from construction
 * until unbind, and unbind uses that to detect a repeated call.
 */
public class SearchCarFoundDetailsFragment_ViewBinding<T extends SearchCarFoundDetailsFragment> implements Unbinder {
    protected T target;
    /**
     * Each bound*View field holds a view that received a click listener, so unbind can remove it.
     * For new order, comments and cancel order the fragment has no field, so these references are
     * the only handle on those views.
     */
    private View boundCallDriverView;
    private View boundSmsDriverView;
    private View boundCallDispatcherView;
    private View boundNewOrderView;
    private View boundCommentsView;
    private View boundCancelOrderView;

    public SearchCarFoundDetailsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
        // missing from source or the view has another type. A layout change therefore fails at
        // bind time rather than later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvPaymentTypeAndCost = Utils.findRequiredViewAsType(source, R.id.tv_payment_type_and_cost, "field 'tvPaymentTypeAndCost'", TextView.class);
        target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.conditionsView = Utils.findRequiredViewAsType(source, R.id.conditions_view, "field 'conditionsView'", ConditionsView.class);
        target.ivDriver = Utils.findRequiredViewAsType(source, R.id.iv_driver, "field 'ivDriver'", ImageView.class);
        target.rbDriver = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rbDriver'", RatingBarVectorFix.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
        View view;
        // The description names both the field and the method because one view serves both.
        // findRequiredView fetches it untyped, castView casts it for the field, and the untyped
        // reference gets the listener.
        view = Utils.findRequiredView(source, R.id.ib_call_driver, "field 'ibCallDriver' and method 'callDriver'");
        target.ibCallDriver = Utils.castView(view, R.id.ib_call_driver, "field 'ibCallDriver'", ImageButton.class);
        boundCallDriverView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its pending reset runs, so a
        // quick double tap calls callDriver once. The anonymous listener captures target, which is
        // why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callDriver();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_sms_driver, "field 'ibSmsDriver' and method 'smsDriver'");
        target.ibSmsDriver = Utils.castView(view, R.id.ib_sms_driver, "field 'ibSmsDriver'", ImageButton.class);
        boundSmsDriverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.smsDriver();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_call_dispatcher, "field 'ibCallDispatcher' and method 'callDispatcher'");
        target.ibCallDispatcher = Utils.castView(view, R.id.ib_call_dispatcher, "field 'ibCallDispatcher'", ImageButton.class);
        boundCallDispatcherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callDispatcher();
            }
        });
        // Only a listener is bound here; the fragment keeps no field for this button.
        view = Utils.findRequiredView(source, R.id.btn_new_order, "method 'newOrder'");
        boundNewOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.newOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_comments, "method 'comments'");
        boundCommentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.comments();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel_order, "method 'cancelOrder'");
        boundCancelOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelOrder();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails fast because the first one nulled this.target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tvCarType = null;
        target.tvPaymentTypeAndCost = null;
        target.tvRoute = null;
        target.tvTime = null;
        target.conditionsView = null;
        target.ivDriver = null;
        target.rbDriver = null;
        target.tvDriverName = null;
        target.tvCar = null;
        target.ibCallDriver = null;
        target.ibSmsDriver = null;
        target.ibCallDispatcher = null;

        // Removing listeners drops each view's reference to its anonymous listener and, through
        // it, to the fragment.
        boundCallDriverView.setOnClickListener(null);
        boundCallDriverView = null;
        boundSmsDriverView.setOnClickListener(null);
        boundSmsDriverView = null;
        boundCallDispatcherView.setOnClickListener(null);
        boundCallDispatcherView = null;
        boundNewOrderView.setOnClickListener(null);
        boundNewOrderView = null;
        boundCommentsView.setOnClickListener(null);
        boundCommentsView = null;
        boundCancelOrderView.setOnClickListener(null);
        boundCancelOrderView = null;

        this.target = null;
    }
}
