/*
 * Binds the search-result layout to a SearchCarFoundFragment with ButterKnife. The constructor
 * walks the layout once, assigns 36 view fields on the fragment, and attaches debounced click
 * listeners to nine of those views. Each listener forwards to a no-argument fragment method:
 * comments, calling or texting the driver, calling the dispatcher, cancelling, a new order,
 * locating on the map, and the FAB-container controller. Every clicked view is also kept in a
 * private field so that unbind can null the fragment's fields, detach those listeners and clear
 * the target. Construction follows inflation, and unbind must run exactly once when the view is
 * torn down.
 */
package ua.com.renritra.lib.features.search;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.views.ConditionsView;
import ua.com.renritra.lib.features.shared.views.RatingBarVectorFix;

/**
 * T allows subclasses of the fragment; a non-null target marks the binding as live.
 */
public class SearchCarFoundFragment_ViewBinding<T extends SearchCarFoundFragment> implements Unbinder {
    protected T target;
    /**
     * There is one reference per view that received a listener, in the order the constructor binds
     * them. unbind uses them to remove exactly those listeners.
     */
    private View boundCommentsView;
    private View boundCallDriverView;
    private View boundCancelOrderView;
    private View boundNewOrderView;
    private View boundLocateByGpsView;
    private View boundLocateByDriverView;
    private View boundCallDispatcherView;
    private View boundSmsDriverView;
    private View boundFabControllerView;

    public SearchCarFoundFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // This id serves both a field and a click handler, hence the combined description in the
        // missing-view error. The untyped view gets the listener, and castView converts it for the
        // field, throwing IllegalStateException if it is not an ImageButton.
        view = Utils.findRequiredView(source, R.id.ib_comments, "field 'commentsButton' and method 'showComments'");
        target.commentsButton = Utils.castView(view, R.id.ib_comments, "field 'commentsButton'", ImageButton.class);
        boundCommentsView = view;
        // Clicks arriving before the debouncing listener's pending reset are ignored, so a fast
        // double tap runs showComments once. The listener captures target, which unbind relies on
        // removing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showComments();
            }
        });
        view = Utils.findRequiredView(source, R.id.fab_call_driver, "field 'fabCallDriver' and method 'callDriver'");
        target.fabCallDriver = Utils.castView(view, R.id.fab_call_driver, "field 'fabCallDriver'", FloatingActionButton.class);
        boundCallDriverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callDriver();
            }
        });
        // Plain fields are bound in the same pass as the clickable ones. Any absent id aborts the
        // whole constructor with IllegalStateException, and the fields assigned before that point
        // stay set on the fragment.
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarView'", ImageView.class);
        // priceOpacityStub is bound as a plain View, so any view class at this id is accepted;
        // only the AsType lookups check the class.
        target.priceOpacityStub = Utils.findRequiredView(source, R.id.price_opacity_stub, "field 'priceOpacityStub'");
        target.timeView = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeView'", TextView.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceView'", TextView.class);
        target.priceContainer = Utils.findRequiredViewAsType(source, R.id.rl_price_time_container, "field 'priceContainer'", RelativeLayout.class);
        // Like the details binder, this one looks up R.id.toolbar, R.id.tv_route, R.id.tv_time and
        // R.id.conditions_view. Each binder searches only inside the source it is given, so the
        // shared ids resolve within separate layouts.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.action_button_cancel, "field 'cancelButton' and method 'cancelOrder'");
        target.cancelButton = Utils.castView(view, R.id.action_button_cancel, "field 'cancelButton'", Button.class);
        boundCancelOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.action_button_new, "field 'newOrderButton' and method 'newOrder'");
        target.newOrderButton = Utils.castView(view, R.id.action_button_new, "field 'newOrderButton'", Button.class);
        boundNewOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.newOrder();
            }
        });
        target.actionsContainer = Utils.findRequiredViewAsType(source, R.id.ll_action_container, "field 'actionsContainer'", LinearLayout.class);
        target.driverNameView = Utils.findRequiredViewAsType(source, R.id.tv_info_driver_name, "field 'driverNameView'", TextView.class);
        target.driverClassView = Utils.findRequiredViewAsType(source, R.id.tv_info_driver_class, "field 'driverClassView'", TextView.class);
        target.carInfoView = Utils.findRequiredViewAsType(source, R.id.tv_info_car, "field 'carInfoView'", TextView.class);
        target.infoContainer = Utils.findRequiredViewAsType(source, R.id.rl_info_container, "field 'infoContainer'", RelativeLayout.class);
        target.rateContainer = Utils.findRequiredViewAsType(source, R.id.rl_rate_container, "field 'rateContainer'", RelativeLayout.class);
        target.routeScrollContainer = Utils.findRequiredViewAsType(source, R.id.nsv_route_scroll_container, "field 'routeScrollContainer'", NestedScrollView.class);
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
        target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
        // The layout must declare RatingBarVectorFix, or a subclass of it, at this id for the
        // typed lookup to succeed.
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rb_bottom_sheet_rating_bar, "field 'ratingBar'", RatingBarVectorFix.class);
        target.noRatingView = Utils.findRequiredViewAsType(source, R.id.tv_bottom_sheet_rate_no_rating, "field 'noRatingView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ib_locate_by_gps, "field 'locateByGpsButton' and method 'locateByGps'");
        target.locateByGpsButton = Utils.castView(view, R.id.ib_locate_by_gps, "field 'locateByGpsButton'", ImageButton.class);
        boundLocateByGpsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.locateByGps();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_locate_by_driver, "field 'locateByDriverButton' and method 'locateByDriver'");
        target.locateByDriverButton = Utils.castView(view, R.id.ib_locate_by_driver, "field 'locateByDriverButton'", ImageButton.class);
        boundLocateByDriverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.locateByDriver();
            }
        });
        target.mapControlsContainer = Utils.findRequiredViewAsType(source, R.id.ll_map_controls_container, "field 'mapControlsContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fab_call_dispatcher, "field 'fabCallDispatcher' and method 'callDispatcher'");
        target.fabCallDispatcher = Utils.castView(view, R.id.fab_call_dispatcher, "field 'fabCallDispatcher'", FloatingActionButton.class);
        boundCallDispatcherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callDispatcher();
            }
        });
        view = Utils.findRequiredView(source, R.id.fab_sms_driver, "field 'fabSmsDriver' and method 'smsDriver'");
        target.fabSmsDriver = Utils.castView(view, R.id.fab_sms_driver, "field 'fabSmsDriver'", FloatingActionButton.class);
        boundSmsDriverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.smsDriver();
            }
        });
        // The handler name fabControllerClick differs from the field name fabContainerController,
        // which is why the description lists both for error messages.
        view = Utils.findRequiredView(source, R.id.fab_container_controller, "field 'fabContainerController' and method 'fabControllerClick'");
        target.fabContainerController = Utils.castView(view, R.id.fab_container_controller, "field 'fabContainerController'", FloatingActionButton.class);
        boundFabControllerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fabControllerClick();
            }
        });
        target.fabContainer = Utils.findRequiredViewAsType(source, R.id.ll_fab_container, "field 'fabContainer'", LinearLayout.class);
        target.routeView = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'routeView'", TextView.class);
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", FrameLayout.class);
        target.conditionsView = Utils.findRequiredViewAsType(source, R.id.conditions_view, "field 'conditionsView'", ConditionsView.class);
        target.paymentView = Utils.findRequiredViewAsType(source, R.id.iv_payment_type, "field 'paymentView'", ImageView.class);
        // Like priceOpacityStub, the touch interceptor is bound untyped, so the fragment sees only
        // View methods on it.
        target.mapTouchInterceptor = Utils.findRequiredView(source, R.id.map_touch_interceptor, "field 'mapTouchInterceptor'");
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.fl_tip_layout, "field 'tipLayout'", FrameLayout.class);
        target.tipArrow = Utils.findRequiredViewAsType(source, R.id.iv_tip_arrow, "field 'tipArrow'", ImageView.class);
        target.tipHand = Utils.findRequiredViewAsType(source, R.id.iv_tip_hand, "field 'tipHand'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails here because the first call nulls this.target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fragment's fields releases its references to the views even if the fragment
        // lives on after its view is gone. Code that reads these fields after unbind will see
        // null.
        target.commentsButton = null;
        target.fabCallDriver = null;
        target.avatarView = null;
        target.priceOpacityStub = null;
        target.timeView = null;
        target.priceView = null;
        target.priceContainer = null;
        target.toolbar = null;
        target.cancelButton = null;
        target.newOrderButton = null;
        target.actionsContainer = null;
        target.driverNameView = null;
        target.driverClassView = null;
        target.carInfoView = null;
        target.infoContainer = null;
        target.rateContainer = null;
        target.routeScrollContainer = null;
        target.bottomSheet = null;
        target.coordinator = null;
        target.ratingBar = null;
        target.noRatingView = null;
        target.locateByGpsButton = null;
        target.locateByDriverButton = null;
        target.mapControlsContainer = null;
        target.fabCallDispatcher = null;
        target.fabSmsDriver = null;
        target.fabContainerController = null;
        target.fabContainer = null;
        target.routeView = null;
        target.mapContainer = null;
        target.conditionsView = null;
        target.paymentView = null;
        target.mapTouchInterceptor = null;
        target.tipLayout = null;
        target.tipArrow = null;
        target.tipHand = null;

        // Each listener captures target, so detaching them removes the links from the views back
        // to the fragment. All nine bound fields are non-null here because the constructor either
        // set every one or threw before returning.
        boundCommentsView.setOnClickListener(null);
        boundCommentsView = null;
        boundCallDriverView.setOnClickListener(null);
        boundCallDriverView = null;
        boundCancelOrderView.setOnClickListener(null);
        boundCancelOrderView = null;
        boundNewOrderView.setOnClickListener(null);
        boundNewOrderView = null;
        boundLocateByGpsView.setOnClickListener(null);
        boundLocateByGpsView = null;
        boundLocateByDriverView.setOnClickListener(null);
        boundLocateByDriverView = null;
        boundCallDispatcherView.setOnClickListener(null);
        boundCallDispatcherView = null;
        boundSmsDriverView.setOnClickListener(null);
        boundSmsDriverView = null;
        boundFabControllerView.setOnClickListener(null);
        boundFabControllerView = null;

        // Cleared last, so a repeated unbind is rejected by the check at the top.
        this.target = null;
    }
}
