/*
 * Binds the views of the order details screen to fields of a HistoryOrderDetailsFragment and sends
 * clicks on three views to its methods. The constructor does every lookup against the passed root
 * view. All lookups are required, so a missing id or a view of an unexpected class stops binding
 * with an exception that names the field or method. The three clickable views are also kept in
 * private fields. This lets unbind, which may run only once, remove their listeners after it has
 * nulled every target field, and then clear the target itself.
 */
package ua.com.renritra.lib.features.order_history.details;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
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
 * T lets this binding serve subclasses of HistoryOrderDetailsFragment; it only assigns members
 * that are reachable on the base type.
 */
public class HistoryOrderDetailsFragment_ViewBinding<T extends HistoryOrderDetailsFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Locate-by-route-points button, kept here only so unbind can remove its listener.
   */
  private View view2131689831;

  /**
   * Lost-thing view; it has no field on the fragment, so this is the only reference to it that
   * outlives the constructor.
   */
  private View view2131689852;

  /**
   * Face container; like the lost-thing view, it has a click handler but no matching fragment
   * field.
   */
  private View view2131689853;

  public HistoryOrderDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", FrameLayout.class);
    // Looked up once and used twice: it is cast for the field and given the listener for the
    // method, so the description string covers both.
    view = Utils.findRequiredView(source, R.id.ib_locate_by_route_points, "field 'locateByRoutePoints' and method 'locateByRoutePoints'");
    target.locateByRoutePoints = Utils.castView(view, R.id.ib_locate_by_route_points, "field 'locateByRoutePoints'", ImageButton.class);
    view2131689831 = view;
    // Each handler captures the final target parameter directly rather than reading this.target,
    // so it keeps calling that fragment until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locateByRoutePoints();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.driverNameView = Utils.findRequiredViewAsType(source, R.id.tv_info_driver_name, "field 'driverNameView'", TextView.class);
    target.driverClassView = Utils.findRequiredViewAsType(source, R.id.tv_info_driver_class, "field 'driverClassView'", TextView.class);
    target.carView = Utils.findRequiredViewAsType(source, R.id.tv_info_car, "field 'carView'", TextView.class);
    target.driverRatingBar = Utils.findRequiredViewAsType(source, R.id.rb_bottom_sheet_driver_rating_bar, "field 'driverRatingBar'", RatingBarVectorFix.class);
    target.infoContainer = Utils.findRequiredViewAsType(source, R.id.rl_info_container, "field 'infoContainer'", RelativeLayout.class);
    target.myRatingBar = Utils.findRequiredViewAsType(source, R.id.rb_bottom_sheet_driver_my_rate, "field 'myRatingBar'", RatingBarVectorFix.class);
    target.actionsContainer = Utils.findRequiredViewAsType(source, R.id.rl_actions_container, "field 'actionsContainer'", RelativeLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.commentsList = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'commentsList'", RecyclerView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarView'", ImageView.class);
    target.carTypeView = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'carTypeView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceView'", TextView.class);
    target.paymentTypeView = Utils.findRequiredViewAsType(source, R.id.iv_payment_type, "field 'paymentTypeView'", ImageView.class);
    target.priceContainer = Utils.findRequiredViewAsType(source, R.id.rl_price_time_container, "field 'priceContainer'", RelativeLayout.class);
    target.myRateContainer = Utils.findRequiredViewAsType(source, R.id.rl_my_rate_container, "field 'myRateContainer'", RelativeLayout.class);
    target.routeContainer = Utils.findRequiredViewAsType(source, R.id.ll_route_container, "field 'routeContainer'", LinearLayout.class);
    target.routeView = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'routeView'", TextView.class);
    target.conditionsContainer = Utils.findRequiredViewAsType(source, R.id.rl_conditions_container, "field 'conditionsContainer'", RelativeLayout.class);
    target.conditionsView = Utils.findRequiredViewAsType(source, R.id.cv_conditions, "field 'conditionsView'", ConditionsView.class);
    target.ratingViewTerrible = Utils.findRequiredViewAsType(source, R.id.iv_rate_terrible, "field 'ratingViewTerrible'", ImageView.class);
    target.ratingViewFine = Utils.findRequiredViewAsType(source, R.id.iv_rate_fine, "field 'ratingViewFine'", ImageView.class);
    target.ratingViewPerfect = Utils.findRequiredViewAsType(source, R.id.iv_rate_perfect, "field 'ratingViewPerfect'", ImageView.class);
    // These two are stored as plain View, so no cast or class check is applied to them.
    target.priceOpacityStub = Utils.findRequiredView(source, R.id.price_opacity_stub, "field 'priceOpacityStub'");
    target.mapTouchInterceptor = Utils.findRequiredView(source, R.id.map_touch_interceptor, "field 'mapTouchInterceptor'");
    target.skullView = Utils.findRequiredViewAsType(source, R.id.iv_black_list_skull, "field 'skullView'", ImageView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.fl_tip_layout, "field 'tipLayout'", FrameLayout.class);
    target.tipArrow = Utils.findRequiredViewAsType(source, R.id.iv_tip_arrow, "field 'tipArrow'", ImageView.class);
    target.tipHand = Utils.findRequiredViewAsType(source, R.id.iv_tip_hand, "field 'tipHand'", ImageView.class);
    target.noCommentsImage = Utils.findRequiredViewAsType(source, R.id.iv_no_comments_image, "field 'noCommentsImage'", ImageView.class);
    target.noCommentsText = Utils.findRequiredViewAsType(source, R.id.tv_no_comments_text, "field 'noCommentsText'", TextView.class);
    target.commentsLayout = Utils.findRequiredViewAsType(source, R.id.rl_comments_layout, "field 'commentsLayout'", RelativeLayout.class);
    // Only a click handler is attached here, so the description string names the method alone.
    view = Utils.findRequiredView(source, R.id.tv_lost_thing, "method 'lostThing'");
    view2131689852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lostThing();
      }
    });
    // Same pattern as the lost-thing view: a click target with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_face_container, "method 'onFaceClick'");
    view2131689853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaceClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Checked first, so a second call fails before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this block the fragment no longer refers to any of the bound views.
    target.mapContainer = null;
    target.locateByRoutePoints = null;
    target.toolbar = null;
    target.driverNameView = null;
    target.driverClassView = null;
    target.carView = null;
    target.driverRatingBar = null;
    target.infoContainer = null;
    target.myRatingBar = null;
    target.actionsContainer = null;
    target.bottomSheet = null;
    target.coordinator = null;
    target.commentsList = null;
    target.avatarView = null;
    target.carTypeView = null;
    target.priceView = null;
    target.paymentTypeView = null;
    target.priceContainer = null;
    target.myRateContainer = null;
    target.routeContainer = null;
    target.routeView = null;
    target.conditionsContainer = null;
    target.conditionsView = null;
    target.ratingViewTerrible = null;
    target.ratingViewFine = null;
    target.ratingViewPerfect = null;
    target.priceOpacityStub = null;
    target.mapTouchInterceptor = null;
    target.skullView = null;
    target.tipLayout = null;
    target.tipArrow = null;
    target.tipHand = null;
    target.noCommentsImage = null;
    target.noCommentsText = null;
    target.commentsLayout = null;

    // Listeners are reached through the stored views rather than the fragment fields, so removing
    // them still works after those fields were nulled above.
    view2131689831.setOnClickListener(null);
    view2131689831 = null;
    view2131689852.setOnClickListener(null);
    view2131689852 = null;
    view2131689853.setOnClickListener(null);
    view2131689853 = null;
    // Cleared last, so the guard at the top of unbind trips on any later call.
    this.target = null;
  }
}
