/*
 * Displays one past order, looked up by the ooUID argument, as panels laid over a map with a
 * draggable bottom sheet. Each order emitted by historyCase fills the driver, car, price,
 * conditions, rating and feedback views, then starts the route work. Route points are geocoded
 * into markers, a directions request for those markers returns an encoded polyline, and the
 * decoded path is drawn and framed by the camera. Panel heights are captured once after the first
 * layout; after that every slide or state change of the sheet reruns updateUI, which moves the
 * price, route and conditions panels and fades the avatar, info background and buttons. Rating
 * goes through a dialog whose result comes back to onDialogResult, and a looping hint animation
 * plays until the user touches it.
 */
package ua.com.renritra.lib.features.order_history.details;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import io.realm.RealmList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.aeb;
import ua.com.evrivel.internal.aeh;
import ua.com.evrivel.internal.ajq;
import ua.com.evrivel.internal.cz;
import ua.com.evrivel.internal.do_;
import ua.com.evrivel.internal.fg;
import ua.com.evrivel.internal.xt;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.features.autocomplete.AutocompleteModel;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order_history.HistoryCase;
import ua.com.renritra.lib.features.rate_order.DialogRateOrder;
import ua.com.renritra.lib.features.rate_order.Rate;
import ua.com.renritra.lib.features.rate_order.RateOrderCase;
import ua.com.renritra.lib.features.rate_order.RateOrderDialog;
import ua.com.renritra.lib.features.search.DirectionsApi;
import ua.com.renritra.lib.features.search.pathpojo.Path;
import ua.com.renritra.lib.features.search.pathpojo.Route;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.Navigator;
import ua.com.renritra.lib.features.shared.cases.LocationCase;
import ua.com.renritra.lib.features.shared.dialogues.ContainDialogFragment;
import ua.com.renritra.lib.features.shared.dialogues.DialogAction;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;
import ua.com.renritra.lib.features.shared.formatters.RouteFormatter;
import ua.com.renritra.lib.features.shared.misc.FragmentNavigationHelper;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.features.shared.misc.ToolbarHelper;
import ua.com.renritra.lib.features.shared.utils.AndroidUtil;
import ua.com.renritra.lib.features.shared.utils.GooglePlayUtils;
import ua.com.renritra.lib.features.shared.utils.MapUtil;
import ua.com.renritra.lib.features.shared.utils.ResourceUtils;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.features.shared.views.ConditionsView;
import ua.com.renritra.lib.features.shared.views.RatingBarVectorFix;
import ua.com.renritra.lib.logs.Logr;
import ua.com.renritra.lib.network.model_json.CarType;
import ua.com.renritra.lib.network.model_json.Condition;
import ua.com.renritra.lib.network.model_json.Driver;
import ua.com.renritra.lib.network.model_json.Order;
import ua.com.renritra.lib.network.model_json.RoutePoint;
import ua.com.renritra.lib.network.model_json.Vehicle;

/**
 * Implements ContainDialogFragment so the rating dialog's result arrives in onDialogResult. The
 * fields below are bound views, injected collaborators and cached measurements shared by the
 * layout, map and rating code.
 */
@FragmentWithArgs
public class HistoryOrderDetailsFragment extends BaseFragment implements ContainDialogFragment {

    /**
     * Order UID supplied as a fragment argument; it keys the history query and is written into the
     * problem-report email.
     */
    @SuppressWarnings("WeakerAccess")
    @Arg
    String ooUID;

    /**
     * Controls how far the info background fades while comments are revealed: with the whole
     * comments list on screen the alpha becomes (1 - 0.45) * 255, truncated to 140.
     */
    public final double INFO_CONTAINER_ALPHA_MIN = 0.45;

    @SuppressWarnings("WeakerAccess")
    @Inject ApplicationUsageStorage usageStorage;

    @Inject
    AutocompleteModel autocompleteModel;

    @BindView(R.id.tip_hand)
    ImageView tipHand;

    @BindView(R.id.tip_arrow)
    ImageView tipArrow;

    @BindView(R.id.tip_layout)
    FrameLayout tipLayout;

    @BindView(R.id.avatar)
    ImageView avatarView;

    @BindView(R.id.price_opacity_stub)
    View priceOpacityStub;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    @BindView(R.id.actions_container)
    RelativeLayout actionsContainer;

    @BindView(R.id.conditions_container)
    RelativeLayout conditionsContainer;

    @BindView(R.id.comments_list)
    RecyclerView commentsList;

    @BindView(R.id.route_container)
    LinearLayout routeContainer;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    RateOrderCase rateOrderCase;

    @Inject
    CostFormatter costFormatter;

    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;

    @BindView(R.id.price_container)
    RelativeLayout priceContainer;

    @BindView(R.id.info_container)
    RelativeLayout infoContainer;

    @BindView(R.id.my_rate_container)
    RelativeLayout myRateContainer;

    @BindView(R.id.skull_view)
    ImageView skullView;

    @BindView(R.id.driver_name)
    TextView driverNameView;

    @BindView(R.id.driver_class)
    TextView driverClassView;

    @BindView(R.id.driver_rating_bar)
    RatingBarVectorFix driverRatingBar;

    @BindView(R.id.my_rating_bar)
    RatingBarVectorFix myRatingBar;

    @BindView(R.id.rating_view_track)
    ImageView ratingViewTerrible;

    @BindView(R.id.rating_view_rate)
    ImageView ratingViewFine;

    @BindView(R.id.rating_view_nice)
    ImageView ratingViewPerfect;

    @BindView(R.id.car)
    TextView carView;

    @BindView(R.id.payment_type)
    ImageView paymentTypeView;

    @BindView(R.id.conditions)
    ConditionsView conditionsView;

    @BindView(R.id.car_type)
    TextView carTypeView;

    @BindView(R.id.route)
    TextView routeView;

    @BindView(R.id.price)
    TextView priceView;

    @BindView(R.id.comments_layout)
    RelativeLayout commentsLayout;

    @BindView(R.id.no_comments_image)
    ImageView noCommentsImage;

    @BindView(R.id.no_comments_text)
    TextView noCommentsText;

    @BindView(R.id.map_container)
    FrameLayout mapContainer;

    @BindView(R.id.locate_by_route_points)
    ImageButton locateByRoutePoints;

    @BindView(R.id.map_touch_interceptor)
    View mapTouchInterceptor;

    /**
     * Identifies dialogs whose results come back through onDialogResult; the constant's name also
     * serves as the fragment tag when the rating dialog is shown.
     */
    enum DialogID {
        RateOrder,
    }

    /**
     * Pixel heights captured from the laid-out views by measureUI and refreshed by reMeasureUI.
     * updateUI positions panels from them, so they stay zero until the first global layout pass
     * has run.
     */
    private int avatarHeight;
    private int bottomSheetHeight;
    private int priceHeight;
    private int screenWidth;
    private int screenHeight;
    private int infoHeight;
    private int myRateHeight;
    private int routeHeight;
    private int actionsHeight;
    private int commentsHeight;
    private int conditionsHeight;
    private int toolbarHeight;
    /**
     * Background of the info panel. fillOrderInfo swaps it for a red or gray drawable, but it
     * reaches the screen only when updateUI calls setBackground, and updateUI changes its alpha in
     * place.
     */
    private ColorDrawable infoBg;
    private FeedbacksAdapter adapter;
    /**
     * Null until initBottomSheet runs from the first measuring pass, so the sheet methods depend
     * on that pass having finished.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Stays null when Play Services report an error, because initMap then skips creating it;
     * operateRoutePoints checks for this before touching the map.
     */
    private SupportMapFragment mapFragment;
    /**
     * Latest order emitted by the history query; null until the first emission, which the rating,
     * report and route code check for.
     */
    private Order order;
    /**
     * The hint animation that is currently allowed to loop; clearing this field stops the restart
     * in onAnimationEnd.
     */
    private AnimatorSet tipAnimator;

    /**
     * True when GooglePlayUtils returns a non-empty error message; it suppresses the map and keeps
     * the locate button hidden.
     */
    private boolean isGooglePlayError;
    @Inject
    LocationCase locationCase;
    @Inject
    CountryCase countryCase;

    /**
     * Markers placed for the current route, in the order the geocoded points arrived; the first
     * element gets the start icon.
     */
    private List<Marker> markers;
    /**
     * Directions response cached after the first successful request, so later route loads and the
     * locate button reuse it instead of requesting again.
     */
    private Path routePath = null;
    @Inject
    OrderModel orderModel;
    @Inject
    SpecialEventsCase specialEventsCase;
    @Inject
    HistoryCase historyCase;
    @Inject
    OrderCase orderCase;

    public HistoryOrderDetailsFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_order_details;
    }

    @Override
    protected int getScreenName() {
        return R.string.history_order_details_fragment;
    }

    @Override
    protected void initializeInjector(Context context) {
        getComponent(HistoryOrderDetailsComponent.class, context).inject(this);
    }

    /**
     * The Play Services check must come before initMap, which reads isGooglePlayError. infoBg
     * starts gray so updateUI has a drawable even for an order without a driver, where
     * fillOrderInfo never replaces it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isGooglePlayError = !TextUtils.isEmpty(GooglePlayUtils.getMsgIfGooglePlayErrorOccur(getContext()));
        infoBg = new ColorDrawable(do_.b(getResources(), R.color.gray_dark_all, null));
        initMap();
    }

    /**
     * Runs initUI on every start, so returning to the screen creates a new comments adapter,
     * subscribes to the order again and registers a new measuring pass.
     */
    @Override
    public void onStart() {
        super.onStart();
        initUI();
    }

    /**
     * Stops the looping hint before the view hierarchy is released, so the end listener does not
     * start it again on views that are going away.
     */
    @Override
    public void onDestroyView() {
        cancelTipAnimation();
        super.onDestroyView();
    }

    /**
     * Calling this twice does no harm: the second call finds the field already null.
     */
    private void cancelTipAnimation() {
        AnimatorSet animator = tipAnimator;
        // The field is cleared before cancel because cancelling an AnimatorSet also delivers
        // onAnimationEnd; with tipAnimator already null the identity check there fails and the
        // loop does not restart.
        tipAnimator = null;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * The cast assumes every id arriving here is a DialogID. For RateOrder, data is expected as a
     * Pair whose first element is a DialogAction that yields the chosen Rate.
     */
    @Override
    public void onDialogResult(Serializable id, Serializable data) {
        DialogID dialogID = (DialogID) id;
        switch (dialogID) {
            case RateOrder:
                DialogAction dialogAction = (DialogAction) ((Pair) data).first;

                Rate rate = (Rate) dialogAction.get();
                // Submits the rate for the loaded order through rateOrderCase, passing
                // showComments into the chain and sending errors to the toast handler; the
                // subscription is tied to the screen staying alive.
                addScreenAliveSubscription(
                        rateOrderCase
                                .rateFeedbackOrder(order, rate)
                                .a(schedulersAndLoadingAndFragmentAlive())
                                .a(this::showComments)
                                .a(aeh.a(), e -> handleWithToast().call(e))
                );
                break;
        }
    }

    private void initMap() {
        // Without Play Services only a toast appears and mapFragment stays null, which turns off
        // the route drawing further on.
        if (isGooglePlayError) {
            showToast(getString(R.string.all_google_play_services_missing));
        } else {
            mapFragment = MapUtil.getMapFragmentInstance(countryCase);
            FragmentNavigationHelper.addMapFragment(R.id.map_container, this, mapFragment);

            // Once the map is ready, rotation and tilt gestures, zoom buttons, the compass and the
            // my-location button are turned off while pinch zoom stays on, and the style is bound
            // to the night-mode setting.
            mapFragment.getMapAsync(map -> {
                map.getUiSettings().setZoomControlsEnabled(false);
                map.getUiSettings().setMyLocationButtonEnabled(false);
                map.getUiSettings().setCompassEnabled(false);
                map.getUiSettings().setRotateGesturesEnabled(false);
                map.getUiSettings().setZoomGesturesEnabled(true);
                map.getUiSettings().setTiltGesturesEnabled(false);

                //setup map style
                addScreenAliveSubscriptions(
                        adq.a(
                                autocompleteModel.observeNightMode(),
                                autocompleteModel.getMapStyleOptionsObservable().a(aeb.a()),
                                (nightMode, options) -> new fg<>((Boolean) nightMode, (MapStyleOptions) options))
                                .c(pair -> RxPretty.notNull(pair))
                                .c(pair -> {
                                            // Each non-null pairing of night-mode flag and style
                                            // options is applied: night mode loads the options
                                            // into the map, day mode resets it to the default
                                            // style.
                                            autocompleteModel.setMapNightMode((Boolean) pair.a);
                                            if ((Boolean) pair.a) {
                                                if (!map.setMapStyle((MapStyleOptions) pair.b)) {
                                                    Logr.e("GoogleMapsStyle parsing failed");
                                                    // A rejected style ends this emission early, so the
                                                    // flag is then recorded only by the call at the top
                                                    // of the lambda.
                                                    return;
                                                } else {
                                                    Logr.d("GoogleMapsStyle set");
                                                }
                                            } else {
                                                map.setMapStyle(null);
                                                Logr.d("GoogleMapsStyle recovered to default");
                                            }
                                            autocompleteModel.setMapNightMode((Boolean) pair.a);
                                        }
                                ));
            });
        }
    }

    /**
     * Waits for a global layout pass, when view heights are real, then caches them, stacks the
     * price, route and conditions panels under the toolbar and only then creates the bottom sheet,
     * since initBottomSheet passes infoHeight to the behaviour. The listener removes itself only
     * inside the null check, so if either bound view is null it stays registered and tries again
     * on a later pass.
     */
    private void measureUI() {
        coordinator.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (coordinator != null && bottomSheet != null) {
                            screenHeight = coordinator.getHeight();
                            screenWidth = coordinator.getWidth();

                            toolbarHeight = toolbar.getHeight();
                            priceHeight = priceContainer.getHeight();
                            infoHeight = infoContainer.getHeight();
                            myRateHeight = myRateContainer.getHeight();
                            routeHeight = routeContainer.getHeight();
                            actionsHeight = actionsContainer.getHeight();
                            avatarHeight = avatarView.getHeight();
                            commentsHeight = commentsList.getHeight();
                            conditionsHeight = conditionsContainer.getHeight();
                            // Sum of the four stacked sheet sections, used by updateUI to size the
                            // avatar. Example: info 100, my-rate 120, actions 80 and comments 400
                            // give 700.
                            bottomSheetHeight = infoHeight + myRateHeight + actionsHeight + commentsHeight;

                            coordinator.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            // Example with toolbar 56, price 90 and route 150: price at y 56,
                            // route at 146, conditions at 296.
                            priceContainer.setY(toolbarHeight);
                            routeContainer.setY(toolbarHeight + priceHeight);
                            conditionsContainer.setY(toolbarHeight + priceHeight + routeHeight);

                            initBottomSheet();
                        }

                    }
                });
    }

    /**
     * Refreshes the cached heights at the next layout pass without moving panels or rebuilding the
     * sheet; screenWidth keeps its first measured value.
     */
    private void reMeasureUI() {
        coordinator.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (coordinator != null && bottomSheet != null) {
                            screenHeight = coordinator.getHeight();

                            toolbarHeight = toolbar.getHeight();
                            priceHeight = priceContainer.getHeight();
                            infoHeight = infoContainer.getHeight();
                            myRateHeight = myRateContainer.getHeight();
                            routeHeight = routeContainer.getHeight();
                            actionsHeight = actionsContainer.getHeight();
                            avatarHeight = avatarView.getHeight();
                            commentsHeight = commentsList.getHeight();
                            conditionsHeight = conditionsContainer.getHeight();
                            bottomSheetHeight = infoHeight + myRateHeight + actionsHeight + commentsHeight;

                            coordinator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
    }

    /**
     * Sets an empty toolbar title until fillOrderInfo supplies the order time, then starts the
     * order subscription, the comments list and the measuring pass that ends by creating the
     * bottom sheet.
     */
    private void initUI() {
        ToolbarHelper.initToolbarWithFinishNavigation(getActivity(), toolbar, R.string.empty);

        fillOrderInfo();
        initCommentsList();

        measureUI();
    }

    /**
     * Runs once from measureUI after heights are known. It registers bottomSheetCallback, passes
     * infoHeight to the behaviour and sets the starting look of the expanded sheet.
     */
    private void initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.a(bottomSheet);
        bottomSheetBehavior.a(bottomSheetCallback);
        bottomSheetBehavior.a(infoHeight);

        // These listeners return true, so touches on the overlaid panels are consumed and never
        // reach the map underneath.
        avatarView.setOnTouchListener((v, event) -> true);
        myRateContainer.setOnTouchListener((v, event) -> true);
        priceContainer.setOnTouchListener((v, event) -> true);
        actionsContainer.setOnTouchListener((v, event) -> true);
        priceContainer.setOnTouchListener((v, event) -> true);
        routeContainer.setOnTouchListener((v, event) -> true);

        // Any touch on the map collapses the sheet; returning false lets the map still receive the
        // gesture.
        mapTouchInterceptor.setOnTouchListener((v, event) -> {
            collapseBottomSheet();
            return false;
        });
        // Starting look for the expanded sheet: no avatar, opaque price stub and opaque info
        // background, matching the second branch of updateUI.
        avatarView.setVisibility(View.GONE);
        priceOpacityStub.setAlpha(1.f);

        infoBg.setAlpha(255);

        // The locate button is shown only when Play Services work, which is also the only case
        // where mapFragment is set, so its click handler always has a map fragment to call.
        if (!isGooglePlayError) {
            locateByRoutePoints.setVisibility(View.VISIBLE);
        }
        // Opening the sheet hides the comments; they become visible again once the user drags it.
        expandBottomSheetHalf();

        // Tapping the info bar reopens the sheet only from the collapsed state; in any other state
        // the tap does nothing.
        infoContainer.setOnClickListener(v -> {
            if (bottomSheetBehavior.a() == BottomSheetBehavior.STATE_COLLAPSED) {
                expandBottomSheetHalf();
            }
        });

        // The hint shows on each visit until the user touches it, which clears this stored flag.
        if (usageStorage.isShowInstructionHistoryDetails()) {
            showTip();
        }
    }

    /**
     * The hand starts at the arrow's bottom and slides up to the arrow's top over 2000 ms, while
     * its alpha runs 200 ms and 1200 ms at 1 and then 600 ms down to 0, also 2000 ms in total; the
     * whole set waits 1000 ms before starting.
     */
    private void showTip() {
        tipLayout.setVisibility(View.VISIBLE);
        tipArrow.setVisibility(View.VISIBLE);
        tipHand.setVisibility(View.VISIBLE);

        tipHand.setY(tipArrow.getBottom());
        // Shifts the hand right by two thirds of its width with integer math: width 100 gives 100
        // / 3 * 2 = 66.
        tipHand.animate().translationX(tipHand.getWidth() / 3 * 2).setDuration(0);

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(tipHand, "y", tipArrow.getY()).setDuration(2000);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(tipHand, "alpha", 1f).setDuration(200);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(tipHand, "alpha", 1f).setDuration(1200);
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(tipHand, "alpha", 0f).setDuration(600);

        animatorSet.setStartDelay(1000);
        animatorSet.play(anim1);
        // anim1 has no ordering link to the alpha chain, so it runs alongside it from the same
        // start.
        animatorSet.playSequentially(anim2, anim3, anim4);
        // Stored before start so the end listener recognises this set as the live one.
        tipAnimator = animatorSet;
        animatorSet.start();

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Restarting in onAnimationEnd loops the hint until the tip is hidden or the view
                // is destroyed. The 1 s start delay applies again on each loop.
                if (tipAnimator == animatorSet) {
                    animatorSet.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // Touching the tip layout dismisses the hint for good by clearing the stored flag, then
        // hides it and stops the loop; returning true consumes the touch.
        tipLayout.setOnTouchListener((v, event) -> {
            usageStorage.setShowInstructionHistoryDetails(false);
            hideTip();
            return true;
        });
    }

    private void hideTip() {
        tipLayout.setVisibility(View.GONE);
        cancelTipAnimation();
    }

    /**
     * Requires initBottomSheet to have run, since bottomSheetBehavior is null before that.
     */
    private void collapseBottomSheet() {
        bottomSheetBehavior.b(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * The adapter receives rateOrder as its callback. Calling showComments right away makes the
     * comments panel visible, with the empty-state views chosen by the new adapter's item count.
     */
    private void initCommentsList() {
        adapter = new FeedbacksAdapter(getContext(), this::rateOrder, true);
        LinearLayoutManager commentsLayoutManager = new LinearLayoutManager(getContext());
        commentsList.setLayoutManager(commentsLayoutManager);
        commentsList.setAdapter(adapter);
        showComments();
    }

    /**
     * Every order the history query emits for ooUID, not only the first, redraws the whole screen
     * and reruns the route loading; errors go to the toast handler.
     */
    private void fillOrderInfo() {
        addScreenAliveSubscription(historyCase
                .queryForOrderCopyWithUpdates(ooUID)
                .a(order -> {
                    // Kept for the rating dialog and its result, the problem report and the route
                    // code.
                    this.order = order;
                    ToolbarHelper.setToolbarTitle(getActivity(), order.getFormattedFeedTime(getContext()));

                    CarType carType = CarType.create(order.getCarType());
                    carTypeView.setCompoundDrawablesWithIntrinsicBounds(
                            carType.getIdIcon(specialEventsCase.showSpecialEvent()), 0, 0, 0);
                    carTypeView.setText(carType.getIdTitle());
                    driverClassView.setText("(" + getString(carType.getIdTitle()) + ")");
                    paymentTypeView.setImageResource(order.getPaymentType().getBlueIconId());

                    priceView.setText(costFormatter.format(order.getCostValue()));

                    Driver driver = order.getDriver();
                    // Driver name, rating, avatar, blacklist look and feedbacks are set only when
                    // a driver is attached; otherwise those views keep whatever they showed
                    // before.
                    if (driver != null) {
                        driverNameView.setText(driver.getName());
                        driverNameView.setVisibility(TextUtils.isEmpty(driver.getName()) ? View.GONE : View.VISIBLE);

                        driverRatingBar.setRating((float) driver.getRating());

                        String avatar = driver.getAvatar();
                        if (TextUtils.notEmpty(avatar)) {
                            xt
                                    .a(getActivity())
                                    .a(avatar)
                                    .b(do_.a(getResources(), R.drawable.search_car_found_driver_avatar_placeholder, null))
                                    .a(do_.a(getResources(), R.drawable.search_car_found_driver_avatar_placeholder, null))
                                    .a(avatarView);
                        }

                        // A blacklist value equal to black in any letter case turns the info
                        // background red and shows the skull; any other value restores gray and
                        // hides it.
                        if (TextUtils.notEmpty(driver.getBlackList()) &&
                                driver.getBlackList().toLowerCase().equals("black")) {
                            infoBg = new ColorDrawable(do_.b(getResources(), R.color.red_all, null));

                            // The skull keeps a 110:72 shape at the info bar's height: infoHeight
                            // 72 gives width 110 and 144 gives 220, with integer division dropping
                            // any fraction.
                            int skullWidth = infoHeight * 110 / 72;
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(skullWidth, infoHeight);
                            skullView.setLayoutParams(params);
                            skullView.setX(screenWidth - skullView.getWidth());
                            skullView.setVisibility(View.VISIBLE);
                        } else {
                            infoBg = new ColorDrawable(do_.b(getResources(), R.color.gray_dark_all, null));
                            skullView.setVisibility(View.GONE);
                        }

                    }

                    Vehicle vehicle = order.getVehicle();
                    carView.setText(vehicle.getFullName());

                    List<Integer> conditionsList = Condition.create4IconList(order.getConditionsAsString());
                    conditionsView.setConditions(conditionsList);

                    // The conditions panel hides when the order has no conditions, and also when
                    // the last route point is of taximeter type, whatever the conditions are.
                    conditionsContainer.setVisibility(order.getConditions().isEmpty() ? View.GONE : View.VISIBLE);
                    if (order.getRoutePoint(order.getRoute().getRoutePoints().size() - 1).isTaximeterType()) {
                        conditionsContainer.setVisibility(View.GONE);
                    }

                    // Feedbacks come from the driver, so an order without a driver keeps the
                    // comments list as it is.
                    if (driver != null) {
                        adapter.call(driver.getFeedbacks().getSortedItems());
                    }
                    // A rating of 0 still sets the rating bar but leaves the face icons untouched.
                    updateRating(order.getRating());

                    // Route loading reads this.order, which was set at the top of this callback.
                    loadRouteData();
                }, e -> handleWithToast().call(e)));
    }

    /**
     * Hides the comments first so they appear only on a later drag, then sets STATE_EXPANDED.
     */
    private void expandBottomSheetHalf() {
        hideComments();
        bottomSheetBehavior.b(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * All three face icons are reset to gray, then one is tinted: below 3 the terrible face turns
     * red, above 3 the perfect face yellow, exactly 3 the fine face blue. Rating 2 tints only the
     * terrible face; rating 0 skips all of this.
     */
    private void updateRating(int rating) {
        myRatingBar.setRating(rating);
        if (rating != 0) {
            ratingViewTerrible.setColorFilter(cz.c(getActivity(), R.color.gray_text));
            ratingViewFine.setColorFilter(cz.c(getActivity(), R.color.gray_text));
            ratingViewPerfect.setColorFilter(cz.c(getActivity(), R.color.gray_text));

            if (rating < 3) {
                ratingViewTerrible.setColorFilter(cz.c(getActivity(), R.color.red_all));
            } else if (rating > 3) {
                ratingViewPerfect.setColorFilter(cz.c(getActivity(), R.color.yellow_all));
            } else {
                ratingViewFine.setColorFilter(cz.c(getActivity(), R.color.blue_all));
            }
        }
    }

    /**
     * Does nothing until an order has loaded. The dialog is built from the order, 0 and the
     * context, and shown in the child fragment manager tagged with the DialogID name, so its
     * result is expected back in onDialogResult.
     */
    @SuppressWarnings("unused")
    void rateOrder() {
        if (order != null) {
            RateOrderDialog dialog = RateOrderDialog
                    .getInstance(DialogID.RateOrder, new DialogRateOrder(order, 0, getContext()));

            dialog.show(getChildFragmentManager(), DialogID.RateOrder.name());
        }
    }

    /**
     * Always shows the comments panel, and shows the no-comments picture and text only when the
     * adapter holds no items.
     */
    final void showComments() {
        commentsLayout.setVisibility(View.VISIBLE);
        if (adapter.getItemCount() == 0) {
            noCommentsText.setVisibility(View.VISIBLE);
            noCommentsImage.setVisibility(View.VISIBLE);
        } else {
            noCommentsText.setVisibility(View.GONE);
            noCommentsImage.setVisibility(View.GONE);
        }
    }

    private void hideComments() {
        commentsLayout.setVisibility(View.GONE);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.report_problem)
    void lostThing() {
        // Builds a report email to the developer_email_address resource: the signature from
        // AndroidUtil, the order UID, and under the Driver label the vehicle's full name, or a
        // dash when no order has loaded.
        String subject = (order != null) ? order.getVehicle().getFullName() : "-";
        String emailText = AndroidUtil.buildEmailSignature(getActivity())
                + "OrderUID: " + ooUID + "\nDriver: " + subject;

        Navigator.sendLostThingsReport(
                getActivity(),
                new String[]{getString(R.string.developer_email_address)},
                emailText);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.face)
    void onFaceClick() {
        rateOrder();
    }

    /**
     * Fills the route text and, when every point is addressable, starts putting the route on the
     * map.
     */
    private void loadRouteData() {
        if (order != null) {
            RealmList<RoutePoint> routePoints = order.getRoute().getRoutePoints();

            // Up to four points are shown in full; with more, only the first two, a dotted line
            // and the last appear, so seven points show points 0, 1 and 6.
            if (routePoints.size() <= 4) {
                routeView.setText(order.getFormattedRoute());
            } else {
                routeView.setText("");
                routeView.append(RouteFormatter.format(routePoints.b(0)) + "\n");
                routeView.append(RouteFormatter.format(routePoints.b(1)) + "\n");
                routeView.append(". . .\n");
                routeView.append(RouteFormatter.format(routePoints.b(routePoints.size() - 1)));
            }

            if (routePoints != null) {
                // The route is drawn only when every point has an address or a house number
                for (RoutePoint rp : routePoints) {
                    if (TextUtils.isEmpty(rp.getAddressName()) &&
                            TextUtils.isEmpty(rp.getHouseNumber())) {
                        return;
                    }
                }
                loadRoutePoints(routePoints);
            }
        }
    }

    /**
     * Reuses what an earlier emission built: with one marker the camera was already placed, so
     * nothing happens; with several and a cached path only the path is drawn again. Several
     * markers without a path, or none at all, lead to a new lookup below.
     */
    private void loadRoutePoints(RealmList<RoutePoint> routePoints) {
        if (markers != null && markers.size() > 0) {
            if (markers.size() == 1) {
                return;
            } else if (routePath != null) {
                drawPath(routePath);
                return;
            }
        }

        List<RoutePoint> rp = new ArrayList<>();

        for (int i = 0; i < routePoints.size(); i++) {
            // Taximeter points are left off the map and also hide the conditions panel; the other
            // points are added as clones.
            if (!routePoints.b(i).isTaximeterType()) {
                rp.add(routePoints.b(i).clone());
            } else {
                conditionsContainer.setVisibility(View.GONE);
            }
        }
        operateRoutePoints(rp);
    }

    /**
     * Skipped when mapFragment is null. markers starts as a new empty list for this pass, before
     * the map is ready.
     */
    private void operateRoutePoints(List<RoutePoint> rp) {
        if (mapFragment != null) {
            markers = new ArrayList<>();

            mapFragment.getMapAsync(map -> {
                // Gathers one getAddressLocation result per route point in keywordObservables; the
                // empty error lambdas swallow lookup failures, so a point whose lookup fails is
                // left without a marker.
                List<adq> keywordObservables = new ArrayList<>();
                addScreenAliveSubscription(
                        adq.b(rp)
                                .f(routePoint -> locationCase
                                        .getAddressLocation(routePoint).a(schedulersAndFragmentAlive())
                                        .a(e -> {
                                        }))
                                .a(e -> {
                                })
                                .b(keywordObservables::add)
                                .a(() ->
                                        adq.a(keywordObservables)
                                                .a(Throwable::printStackTrace)
                                                .b(o -> {
                                                    // Every located point first gets the final icon,
                                                    // anchored at its centre and drawn flat against the
                                                    // map.
                                                    RoutePoint routePoint = (RoutePoint) o;
                                                    markers.add(
                                                            map.addMarker(new MarkerOptions()
                                                                    .position(routePoint.toLatLng())
                                                                    .anchor(0.5f, 0.5f)
                                                                    .flat(true)
                                                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_final))
                                                            )
                                                    );
                                                })
                                                .a(() -> {
                                                    // The first marker gets the start icon and all
                                                    // others the final icon. If every geocode failed,
                                                    // markers is empty and nothing more is drawn.
                                                    if (markers.isEmpty()) {
                                                        return;
                                                    }
                                                    markers.get(0).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_first));
                                                    // One marker: zoom to level 15 on it. Several:
                                                    // request a path unless one is already cached.
                                                    if (markers.size() == 1) {
                                                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(markers.get(0).getPosition(), 15f));
                                                    } else {
                                                        if (routePath == null) {
                                                            loadPath(markers);
                                                        } else {
                                                            drawPath(routePath);
                                                        }
                                                    }
                                                }).k()
                                ).k()
                );
            });
        }
    }

    /**
     * Requests directions through a Retrofit DirectionsApi built with the RxJava call adapter and
     * the Gson converter. Origin is the first marker and destination the last, each sent as
     * latitude,longitude.
     */
    private void loadPath(List<Marker> markers) {
        DirectionsApi apiService = new Retrofit
                .Builder()
                .baseUrl("https://maps.googleapis.com/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DirectionsApi.class);
        String sl = markers.get(0).getPosition().latitude + "," + markers.get(0).getPosition().longitude;
        String el = markers.get(markers.size() - 1).getPosition().latitude + "," + markers.get(markers.size() - 1).getPosition().longitude;
        StringBuilder wp = new StringBuilder();
        // Middle markers become waypoints after optimize:true, separated by a bar: four markers
        // give optimize:true|lat1,lng1|lat2,lng2, while two markers send an empty string.
        if (markers.size() > 2) {
            wp.append("optimize:true");
            for (int i = 1; i < markers.size() - 1; i++) {
                wp.append("|" + markers.get(i).getPosition().latitude + "," + markers.get(i).getPosition().longitude);
            }
        }
        addScreenAliveSubscription(apiService.getRoutePoints(sl, el, wp.toString())
                .b(ajq.c())
                .a(aeb.a())
                .a(e -> {
                })
                .c(path -> {
                    // Only a response with at least one route is cached and drawn; an empty route
                    // list leaves routePath null, so a later load asks again.
                    if (path.getRoutes().size() > 0) {
                        routePath = path;
                        drawPath(path);
                    }
                }));
    }

    /**
     * Uses only the first route's overview polyline, and an empty encoding draws nothing. The line
     * is 3 dp wide in map_path_polyline_color, and the camera then frames the decoded points.
     */
    private void drawPath(Path path) {
        String encodedPoints = ((Route) path.getRoutes().get(0)).getOverviewPolyline().getPoints();
        if (!TextUtils.isEmpty(encodedPoints)) {
            List<LatLng> latLngs = decodePolyLine(encodedPoints);
            mapFragment.getMapAsync(map -> {
                map.addPolyline(new PolylineOptions()
                        .addAll(latLngs)
                        .color(do_.b(getResources(), R.color.map_path_polyline_color, null))
                        .width(ResourceUtils.dpToPx(3.f, getResources()))
                );
                locateByPath(latLngs, map);
            });
        }
    }

    /**
     * latLngs must hold at least one point, because LatLngBounds.Builder.build throws when nothing
     * was included. The bounds update itself has zero padding; the map padding set below supplies
     * the margins.
     */
    private void locateByPath(List<LatLng> latLngs, GoogleMap map) {
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngs) {
            boundsBuilder.include(latLng);
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 0);

        int p = ResourceUtils.dpToPx(1.f, getResources());
        // Example at 3 px per dp: left and right 60 px, top toolbar + route + 30, bottom
        // infoHeight + 30, which keeps the framed route between the top panels and the info bar.
        map.setPadding(20 * p, toolbarHeight + routeHeight + 10 * p, 20 * p, infoHeight + 10 * p);
        map.animateCamera(cameraUpdate, 500, null);
    }

    /**
     * Prefers the cached directions path; otherwise it frames the markers, zooming to level 15 on
     * a single one. With neither a path nor markers, the tap does nothing.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.locate_by_route_points)
    void locateByRoutePoints() {
        mapFragment.getMapAsync(map -> {
            if (routePath != null) {
                String encodedPoints = ((Route) routePath.getRoutes().get(0)).getOverviewPolyline().getPoints();
                if (!TextUtils.isEmpty(encodedPoints)) {
                    List<LatLng> latLngs = decodePolyLine(encodedPoints);
                    locateByPath(latLngs, map);
                }
            } else if (markers != null) {
                if (markers.size() == 1) {
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(markers.get(0).getPosition(), 15f));
                } else if (!markers.isEmpty()) {
                    List<LatLng> latLngs = new ArrayList<>();
                    for (Marker m : markers) {
                        latLngs.add(m.getPosition());
                    }
                    locateByPath(latLngs, map);
                }
            }
        });
    }

    // Decodes an encoded polyline string into a list of coordinates
    private List<LatLng> decodePolyLine(final String poly) {
        // Decodes the standard encoded polyline format: each value is a run of characters, each
        // minus 63 giving 5 data bits plus the continuation flag 0x20. Latitude and longitude are
        // deltas from the previous point, summed in lat and lng and divided by 1E5. The input must
        // end on a complete point, since a cut-off run makes charAt read past the end and throw.
        int len = poly.length();
        int index = 0;
        List<LatLng> decoded = new ArrayList<LatLng>();
        int lat = 0;
        int lng = 0;

        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                // shift grows by 5 per character, so the first chunk fills bits 0 to 4, the next
                // bits 5 to 9, and so on.
                b = poly.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The lowest bit carries the sign: result 4 gives 2, while result 3 gives ~1, which is
            // -2.
            int dLat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lat += dLat;

            shift = 0;
            result = 0;
            do {
                b = poly.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dLng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dLng;

            // Example: a running lat of 5012345 becomes 50.12345 degrees.
            LatLng p = new LatLng((((double) lat / 1E5)), (((double) lng / 1E5)));
            decoded.add(p);
        }
        return decoded;
    }

    /**
     * Called from both sheet callbacks with the sheet view. The branch depends on whether the
     * bottom of the actions section lies above the screen bottom, that is, whether part of the
     * comments list is on screen.
     */
    private void updateUI(View bottomSheet) {
        // Only schedules a height refresh for the next layout pass; the rest of this call still
        // uses the previous measurements.
        reMeasureUI();

        if (bottomSheet.getY() + infoHeight + myRateHeight + actionsHeight < screenHeight) {
            priceContainer.setY(toolbarHeight);

            // Share of the comments list that is on screen. Example: screen 1000, sheet top 500,
            // sections 100 + 100 + 100 and comments 400 give (1000 - 500 - 300) / 400 = 0.5. The
            // division is in float because getY returns a float.
            float ratioRemainder = (screenHeight - bottomSheet.getY() - infoHeight - myRateHeight - actionsHeight) / commentsHeight;
            // Route and conditions slide up behind the price panel by that share of their own
            // heights: a route 150 high at 0.5 moves up 75.
            routeContainer.setY(priceContainer.getY() + priceHeight - routeHeight * ratioRemainder);
            conditionsContainer.setY(routeContainer.getY() + routeHeight - conditionsHeight * ratioRemainder);

            // The avatar grows with the share: screen 1000, sheet total 700, toolbar 56 and info
            // 100 at 0.5 give (1000 - 700 - 56 + 100) * 0.5 = 172. Its bottom edge is then placed
            // at the sheet top plus infoHeight.
            avatarHeight = (int) ((screenHeight - bottomSheetHeight - toolbarHeight + infoHeight) * ratioRemainder);
            avatarView.setVisibility(View.VISIBLE);
            avatarView.setLayoutParams(new CoordinatorLayout.d(ViewGroup.LayoutParams.MATCH_PARENT, avatarHeight));
            avatarView.setY(bottomSheet.getY() + infoHeight - avatarHeight);
            avatarView.setAlpha(ratioRemainder);
            // At 0.5 the info alpha is (1 - 0.225) * 255 = 197 after truncation; at 0 it stays
            // 255.
            infoBg.setAlpha((int) ((float) (1 - INFO_CONTAINER_ALPHA_MIN * ratioRemainder) * 255));

            // The stub fades opposite to the avatar, so at 0.5 both sit at half opacity.
            priceOpacityStub.setAlpha(1 - ratioRemainder);

            // The locate button is invisible whenever any of the comments list is on screen.
            locateByRoutePoints.setAlpha(0f);

            // Duration 0 applies the turn at once: at 0.5 each face is turned 180 degrees.
            ratingViewTerrible.animate()
                    .rotation(360 * ratioRemainder)
                    .setDuration(0);
            ratingViewFine.animate()
                    .rotation(360 * ratioRemainder)
                    .setDuration(0);
            ratingViewPerfect.animate()
                    .rotation(360 * ratioRemainder)
                    .setDuration(0);
        } else {
            // Here the sheet sits lower, and ratioPrice measures how much of the my-rate and
            // actions sections is below the screen. Example with screen 1000, info 100 and
            // sections 100 + 100: a sheet top of 700 gives 0, 800 gives 0.5 and 900 gives 1; a top
            // below 900 gives values above 1.
            float ratioPrice = 1.f - ((screenHeight - bottomSheet.getY() - infoHeight) / (myRateHeight + actionsHeight));

            // At 1 the price panel sits fully above the toolbar's bottom edge, the route follows
            // directly below it and the conditions panel moves up by its own height.
            priceContainer.setY(toolbarHeight - priceHeight * ratioPrice);
            routeContainer.setY(priceContainer.getY() + priceHeight);
            conditionsContainer.setY(routeContainer.getY() + routeHeight - conditionsHeight * ratioPrice);

            avatarView.setAlpha(0f);
            avatarView.setVisibility(View.GONE);

            infoBg.setAlpha(255);

            priceOpacityStub.setAlpha(1.f);

            // Alpha follows ratioPrice directly while the scale is capped at 1; rotation is 360 *
            // (1 - ratioPrice), so at 0.5 the button is turned 180 degrees.
            locateByRoutePoints.setAlpha(ratioPrice);
            locateByRoutePoints.animate()
                    .scaleX(ratioPrice > 1 ? 1 : ratioPrice)
                    .scaleY(ratioPrice > 1 ? 1 : ratioPrice)
                    .rotation(360 * (1 - ratioPrice))
                    .setDuration(0);

            ratingViewTerrible.animate()
                    .rotation(360 * (1 - ratioPrice))
                    .setDuration(0);
            ratingViewFine.animate()
                    .rotation(360 * (1 - ratioPrice))
                    .setDuration(0);
            ratingViewPerfect.animate()
                    .rotation(360 * (1 - ratioPrice))
                    .setDuration(0);
        }

        // Applies whichever infoBg fillOrderInfo last chose, with the alpha set above.
        infoContainer.setBackground(infoBg);
        // The locate button sits 15 dp below the route panel wherever that panel has moved.
        float locateByPathY = routeContainer.getY() + routeHeight + ResourceUtils.dpToPx(15f, getResources());
        locateByRoutePoints.setY(locateByPathY);

        // Same skull sizing as in fillOrderInfo, redone with the latest infoHeight and
        // screenWidth.
        int skullWidth = infoHeight * 110 / 72;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(skullWidth, infoHeight);
        skullView.setLayoutParams(params);
        skullView.setX(screenWidth - skullView.getWidth());
    }

    /**
     * Both callbacks rerun updateUI, so the panels follow the sheet on every slide step and every
     * state change.
     */
    BottomSheetBehavior.a bottomSheetCallback =
            new BottomSheetBehavior.a() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    updateUI(bottomSheet);
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    // Comments become visible only while the user is dragging, not while the sheet
                    // settles after expandBottomSheetHalf or collapseBottomSheet.
                    if (bottomSheetBehavior.a() == BottomSheetBehavior.STATE_DRAGGING) {
                        showComments();
                    }
                    updateUI(bottomSheet);
                }
            };

}
