/*
 * Connects a SearchCarFoundMapFragment to the views of its inflated layout with ButterKnife's
 * helpers and wires its buttons to the fragment's handler methods. The constructor looks up each
 * required view by resource id in source, casts it to the field's type and stores it in the
 * fragment. Views that carry a handler are also kept in private fields of this class. Clicks go
 * through DebouncingOnClickListener, while the full-map CheckBox reports its checked state
 * instead. unbind reverses all of this by nulling the fragment's view fields, detaching every
 * listener and dropping the stored views and the target, and it works only once.
 */
package ua.com.renritra.lib.features.search.driver_position;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.views.RatingBarVectorFix;

public class SearchCarFoundMapFragment_ViewBinding<T extends SearchCarFoundMapFragment> implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    protected T target;

    /**
     * Views that have listeners are kept in these fields so unbind can detach the listeners. Three
     * of them (comments, cancel order and new order) have no field on the fragment, so these
     * fields are the only reference to them.
     */
    private View view2131690012;

    private View view2131690013;

    private View view2131690014;

    private View view2131689924;

    private View view2131689925;

    private View view2131689926;

    private View view2131689927;

    private View view2131689912;

    private View view2131690015;

    private View view2131690016;

    public SearchCarFoundMapFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Temporary for views that need both a field and a listener. Each one is found once with
        // findRequiredView, then cast for the field, and the same object receives the listener.
        View view;
        // findRequiredViewAsType fails with an exception if the id is missing from source or the
        // view has another type. The quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type_and_cost, "field 'tvPaymentType'", TextView.class);
        target.ivDriver = Utils.findRequiredViewAsType(source, R.id.iv_driver, "field 'ivDriver'", ImageView.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        target.rbDriver = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rbDriver'", RatingBarVectorFix.class);
        // The description names both the field and the method, because a missing view here breaks
        // the field and the click binding alike.
        view = Utils.findRequiredView(source, R.id.ib_call_driver, "field 'ibCallDriver' and method 'callDriver'");
        target.ibCallDriver = Utils.castView(view, R.id.ib_call_driver, "field 'ibCallDriver'", ImageButton.class);
        view2131690012 = view;
        // DebouncingOnClickListener keeps quick repeated taps from calling the handler several
        // times, so callDriver is not run again for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callDriver();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_sms_driver, "field 'ibSmsDriver' and method 'smsDriver'");
        target.ibSmsDriver = Utils.castView(view, R.id.ib_sms_driver, "field 'ibSmsDriver'", ImageButton.class);
        view2131690013 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.smsDriver();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_call_dispatcher, "field 'ibCallDispatcher' and method 'callDispatcher'");
        target.ibCallDispatcher = Utils.castView(view, R.id.ib_call_dispatcher, "field 'ibCallDispatcher'", ImageButton.class);
        view2131690014 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callDispatcher();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_full_map, "field 'ibFullMap' and method 'fullMap'");
        // The full-map control is a CheckBox, so it gets a checked-change listener instead of a
        // debounced click listener. target.fullMap receives the new checked state, for example
        // true right after the box is checked.
        target.ibFullMap = Utils.castView(view, R.id.ib_full_map, "field 'ibFullMap'", CheckBox.class);
        view2131689924 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.fullMap(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_cur_location, "field 'ibCurLocation' and method 'curLocation'");
        target.ibCurLocation = Utils.castView(view, R.id.ib_cur_location, "field 'ibCurLocation'", ImageButton.class);
        view2131689925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.curLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_driver, "field 'ibDriver' and method 'driver'");
        target.ibDriver = Utils.castView(view, R.id.ib_driver, "field 'ibDriver'", ImageButton.class);
        view2131689926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.driver();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_traffic, "field 'ibTraffic' and method 'showTraffic'");
        target.ibTraffic = Utils.castView(view, R.id.ib_traffic, "field 'ibTraffic'", ImageButton.class);
        view2131689927 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTraffic();
            }
        });
        // The details container has no handler, so it is only looked up and assigned.
        target.llDetailsContainer = Utils.findRequiredViewAsType(source, R.id.ll_details_container, "field 'llDetailsContainer'", LinearLayout.class);
        // The fragment has no field for this button. Only the listener is bound, so the
        // description mentions just the method.
        view = Utils.findRequiredView(source, R.id.ib_comments, "method 'comments'");
        view2131689912 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.comments();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel_order, "method 'cancelOrder'");
        view2131690015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_new_order, "method 'newOrder'");
        view2131690016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.newOrder();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws IllegalStateException instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the view fields stops the fragment from holding on to the old view tree.
        target.toolbar = null;
        target.tvTime = null;
        target.tvPaymentType = null;
        target.ivDriver = null;
        target.tvDriverName = null;
        target.tvCar = null;
        target.tvCost = null;
        target.rbDriver = null;
        target.ibCallDriver = null;
        target.ibSmsDriver = null;
        target.ibCallDispatcher = null;
        target.ibFullMap = null;
        target.ibCurLocation = null;
        target.ibDriver = null;
        target.ibTraffic = null;
        target.llDetailsContainer = null;

        // Each stored view has its listener removed before the reference is dropped, because the
        // anonymous listeners hold the target fragment.
        view2131690012.setOnClickListener(null);
        view2131690012 = null;
        view2131690013.setOnClickListener(null);
        view2131690013 = null;
        view2131690014.setOnClickListener(null);
        view2131690014 = null;
        ((CompoundButton) view2131689924).setOnCheckedChangeListener(null);
        view2131689924 = null;
        view2131689925.setOnClickListener(null);
        view2131689925 = null;
        view2131689926.setOnClickListener(null);
        view2131689926 = null;
        view2131689927.setOnClickListener(null);
        view2131689927 = null;
        view2131689912.setOnClickListener(null);
        view2131689912 = null;
        view2131690015.setOnClickListener(null);
        view2131690015 = null;
        view2131690016.setOnClickListener(null);
        view2131690016 = null;

        // The target is cleared last, so any later unbind call hits the check above.
        this.target = null;
    }
}
