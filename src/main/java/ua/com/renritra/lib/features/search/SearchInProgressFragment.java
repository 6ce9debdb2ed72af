/*
 * Shows an order while a car is being searched for. It fills the screen from the order held in
 * orderModel and keeps cost, recommended cost, road traffic, pickup time and search progress in
 * step through subscriptions, and it turns user actions into order changes. For a deferred order,
 * a countdown text replaces the progress arc until the order stops being deferred, and then the
 * screen starts the search itself. The cancel, extra cost and road traffic dialogs open as child
 * fragments and report back through onDialogResult, keyed by DialogID. The host activity must
 * implement SearchNavigator, which is used to close the screen.
 */
package ua.com.renritra.lib.features.search;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.adx;
import ua.com.evrivel.internal.aeb;
import ua.com.evrivel.internal.ajq;
import ua.com.evrivel.internal.vs;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.cards.CardCase;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order.ProductCase;
import ua.com.renritra.lib.features.order.extra.ExtraCostDialog;
import ua.com.renritra.lib.features.search.road_traffic.RoadTrafficDialog;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.Navigator;
import ua.com.renritra.lib.features.shared.anim.SnowBall;
import ua.com.renritra.lib.features.shared.dialogues.ContainDialogFragment;
import ua.com.renritra.lib.features.shared.dialogues.DialogAction;
import ua.com.renritra.lib.features.shared.dialogues.YesNoDialog;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;
import ua.com.renritra.lib.features.shared.formatters.RouteFormatter;
import ua.com.renritra.lib.features.shared.misc.ToolbarHelper;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.features.shared.views.ArcProgress;
import ua.com.renritra.lib.features.shared.views.ConditionsView;
import ua.com.renritra.lib.features.shared.views.RoadTrafficView;
import ua.com.renritra.lib.network.model_json.CarType;
import ua.com.renritra.lib.network.model_json.Cost;
import ua.com.renritra.lib.network.model_json.Order;
import ua.com.renritra.lib.network.model_json.OrderStatus;
import ua.com.renritra.lib.network.model_json.RecommendedCost;
import ua.com.renritra.lib.network.model_json.RoadTraffic;

/**
 * Implements ContainDialogFragment so results from the child dialogs opened here arrive in
 * onDialogResult.
 */
public class SearchInProgressFragment extends BaseFragment implements ContainDialogFragment {

    /**
     * gray and grayDark are passed to RouteFormatter in setModelToUi to colour the route text.
     */
    @BindColor(R.color.gray_main_bkg)
    int gray;
    @BindColor(R.color.grayDark)
    int grayDark;

    @BindView(R.id.search_deferred_timer)
    TextView tvDeferredOrder;
    @BindView(R.id.search_time)
    TextView tvTime;
    @BindView(R.id.search_conditions_container)
    LinearLayout conditionsContainer;
    @BindView(R.id.search_conditions)
    ConditionsView conditionsView;
    @BindView(R.id.search_cost)
    TextView tvCost;
    @BindView(R.id.search_car_type)
    TextView tvCarType;
    @BindView(R.id.search_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.search_route)
    TextView tvRoute;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_arc_progress)
    ArcProgress arcProgress;
    @BindView(R.id.road_traffic_view)
    RoadTrafficView roadTrafficView;
    @BindView(R.id.search_snowflakes)
    SnowBall snowBall;
    @BindView(R.id.search_extra_cost)
    ImageButton btnExtraCost;
    @BindView(R.id.search_conditions_divider)
    View conditionsDivider;
    @BindView(R.id.search_checkbox_partners)
    CheckBox cbPartners;
    @BindView(R.id.search_cancel)
    Button btnCancel;
    @BindView(R.id.iv_search_car_found_bg)
    ImageView ivCarFoundBkg;

    @Inject
    SearchBus searchBus;
    @Inject
    OrderCase orderCase;
    @Inject
    OrderModel orderModel;
    @Inject
    CostFormatter costFormatter;
    @Inject
    ProductCase productCase;
    @Inject
    CountryCase countryCase;
    @Inject
    CardCase cardCase;
    @Inject
    SpecialEventsCase specialEventsCase;

    /**
     * Taken from the host activity in onViewCreated and cleared in onDialogResult's caller
     * lifetime end, onDestroy; used to finish the activity after a cancel or a back press on a
     * deferred order.
     */
    private SearchNavigator searchNavigator;
    /**
     * Stays null until the first deferred countdown starts; checked so a second countdown is not
     * started while one runs, and unsubscribed on back press or once the order stops being
     * deferred.
     */
    private adx deferredTimerSubscription;

    @Override
    protected int getScreenName() {
        return R.string.search_in_progress_fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_in_progress;
    }

    @Override
    protected void initializeInjector(Context context) {
        getComponent(SearchComponent.class, context).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This cast throws ClassCastException if the host activity does not implement
        // SearchNavigator.
        searchNavigator = (SearchNavigator) getActivity();
        ToolbarHelper.initToolbar(getActivity(), toolbar, R.string.search_searching_car, v -> onBackPressed());
        // The model-to-UI streams are bound first, then the static fields are filled only when a
        // search order exists, and the checkbox stream is bound last, after setModelToUi has set
        // the checkbox from the order.
        bindModelToUI();
        if (orderModel.getSearchOrder().notEmpty()) {
            setModelToUi();
        }
        bindUIToModel();
        ivCarFoundBkg.setImageResource(R.drawable.ny_bg_carfound_forest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the activity reference here means no callback may reach searchNavigator after
        // destruction.
        searchNavigator = null;
    }

    private void bindUIToModel() {
        // The checkbox value is negated before it goes to the order case, because checked means
        // partners are allowed: checked true asks for driver-only false. When the resulting value
        // is false, the search is asked to restart through a Recreate state on searchBus.
        addScreenAliveSubscription(vs.a(cbPartners)
                .b(1)
                .c(10L, TimeUnit.SECONDS)
                .e()
                .a(aeb.a())
                .d(value -> orderCase.recreateWithEvrivelDriverOnlyIfDeferred(!value)
                        .a(schedulersAndLoadingAndFragmentAlive())
                        .c(RxPretty::isFalse))
                .a(value -> {
                            if (!value) {
                                searchBus.postSearchState(SearchBus.Search.Recreate);
                            }
                        }, handleWithToast()
                ));
    }

    private void bindModelToUI() {
        // Cost updates are reduced to their numeric cost and formatted into tvCost. Each
        // search-order cost change fetches a recommended cost and stores it in orderModel, and a
        // failed fetch stores null instead, so clickExtraCost may pass null to the dialog.
        addScreenAliveSubscriptions(orderModel.costUpdates()
                .f(Cost::getCost)
                .f(costFormatter::format)
                .a(tvCost::setText, handleWithToast()),
                orderModel.searchOrderCostUpdated()
                        .j(aBoolean -> orderCase.recommendedCost().b(ajq.c()))
                        .a(aeb.a())
                        .a(orderModel::setRecommendedCost, throwable -> orderModel.setRecommendedCost(null)));

        // Road traffic is saved into orderModel before it is shown, which is what lets
        // detailedRoadTraffic open the dialog later.
        addScreenAliveSubscription(orderCase.roadTraffic()
                .b(orderModel::setRoadTraffic)
                .a(schedulersAndLoadingAndFragmentAlive())
                .a(roadTraffic -> {
                    roadTrafficView.setTraffic(roadTraffic);
                }, Throwable::printStackTrace));

        addScreenAliveSubscription(orderModel.pickupTimeUpdates()
                .c(aVoid -> {
                    tvTime.setText(orderModel.getSearchOrder()
                            .getFormattedPickupTimeWithTimeZone(getContext(), credentialsStorage, countryCase));
                    // The countdown is started here only if none is running (null or already
                    // unsubscribed) and the order is deferred, so a pickup time change can turn an
                    // order deferred while the screen is open.
                    if ((deferredTimerSubscription == null || deferredTimerSubscription != null
                            && deferredTimerSubscription.isUnsubscribed())
                            && orderModel.getSearchOrder().isOrderDeferred()) {
                        arcProgress.setVisibility(View.GONE);
                        tvDeferredOrder.setVisibility(View.VISIBLE);
                        showDeferredSearchStartTimeUpdate();
                    }
                }));

    }

    public void setModelToUi() {
        Order order = orderModel.getSearchOrder();
        roadTrafficView.setDistance(costFormatter.formatDistance(order.getDistance(), getContext()));
        CarType carType = order.getParsedCarType();
        tvCarType.setText(carType.getIdTitle());

        // The car type icon varies with whether a special event is currently shown.
        tvCarType.setCompoundDrawablesWithIntrinsicBounds(
                0, carType.getIdIcon(specialEventsCase.showSpecialEvent()), 0, 0);
        tvRoute.setText(RouteFormatter.formatOnly2WithColors(order.getRoute(), grayDark, gray));

        tvTime.setText(order.getFormattedPickupTimeWithTimeZone(getContext(), credentialsStorage, countryCase));
        tvTime.setCompoundDrawablesWithIntrinsicBounds(order.getBlueTimeIconId(), 0, 0, 0);

        conditionsView.setConditions(order.getConditionsAs4Icons());
        // The divider and the conditions container are hidden only when there are no condition
        // icons and no Evrivel driver is available. If either one is present, they stay visible,
        // because the container also holds the partners checkbox.
        conditionsDivider.setVisibility(order.getConditionsAs4Icons().isEmpty()
                && !orderModel.isEvrivelDriverAvailable() ? View.GONE : View.VISIBLE);
        conditionsContainer.setVisibility(order.getConditionsAs4Icons().isEmpty()
                && !orderModel.isEvrivelDriverAvailable() ? View.GONE : View.VISIBLE);
        cbPartners.setVisibility(orderModel.isEvrivelDriverAvailable() ? View.VISIBLE : View.GONE);
        // Checked means the order is not driver-only, the inverse that bindUIToModel relies on.
        cbPartners.setChecked(!order.isEvrivelDriverOnly());

        tvPaymentType.setCompoundDrawablesWithIntrinsicBounds(order.getPaymentType().getBlueIconId(), 0, 0, 0);
        tvPaymentType.setText(cardCase.formatPaymentType(getContext(), order.getPaymentType()));

        // A deferred order swaps the progress arc for the countdown text.
        if (order.isOrderDeferred()) {
            arcProgress.setVisibility(View.GONE);
            tvDeferredOrder.setVisibility(View.VISIBLE);
            showDeferredSearchStartTimeUpdate();
        }
    }

    private void showDeferredSearchStartTimeUpdate() {
        // The subscription is stored in the field as it is registered, so the tick handler can
        // stop itself through that field.
        addScreenAliveSubscription(deferredTimerSubscription = adq
                .a(0L, 1L, TimeUnit.SECONDS).g().a(aeb.a())
                .a(fragmentAlive())
                .a(aVoid -> {
                            // While the order is deferred, each tick refreshes the time left
                            // before the search starts. Once it is no longer deferred, the search
                            // is started, the arc returns, the countdown text hides and the
                            // countdown ends, so the search is started only once per countdown.
                            if (orderModel.getSearchOrder().isOrderDeferred()) {
                                String startSearchStartInTime =
                                        orderModel.getSearchOrder().getStartSearchStartInTime(getContext());
                                tvDeferredOrder.setText(startSearchStartInTime);
                            } else {
                                orderCase.startSearchForCurrentOrder(getActivity());
                                arcProgress.setVisibility(View.VISIBLE);
                                tvDeferredOrder.setVisibility(View.GONE);
                                deferredTimerSubscription.unsubscribe();
                            }
                        }, handleWithToast()
                ));
    }

    @Override
    public void onResume() {
        super.onResume();
        // These subscriptions are added on every resume: search progress drives the arc, and a
        // request from orderModel to show the extra cost opens the same dialog as the extra cost
        // button.
        addUiSubscriptions(
                searchBus.progressAsObservable().a(fragmentAlive())
                        .a(arcProgress::setProgress, handleWithToast()),
                orderModel.showUserExtraCost().a(schedulersAndFragmentAlive())
                        .a(aVoid -> clickExtraCost(), handleWithToast()));
        // The animation runs only between onResume and onPause.
        snowBall.startAnimation();
    }


    @Override
    public void onPause() {
        super.onPause();
        snowBall.stopAnimation();
    }

    @OnClick(R.id.search_cancel)
    void cancelOrder() {
        // Cancellation happens only after confirmation, which is handled in the CancelSearch
        // branch of onDialogResult.
        YesNoDialog.getInstance
                (DialogID.CancelSearch, R.string.search_do_you_want_to_cancel_search, R.string.search_yes_cancel_search,
                        R.string.search_continue_search)
                .show(getChildFragmentManager(), DialogID.CancelSearch.name());
    }

    @OnClick(R.id.search_extra_cost)
    void clickExtraCost() {
        // The dialog receives the current cost, the current extra cost and the recommended cost,
        // which may be null.
        ExtraCostDialog.getInstance(DialogID.ExtraCostOnSearch,
                orderModel.getSearchOrder().getCostValue(),
                orderModel.getSearchOrder().getExtraCost(),
                orderModel.getRecommendedCost())
                .show(getChildFragmentManager(), DialogID.ExtraCostOnSearch.toString());
        // orderModel is told the dialog has been shown.
        orderModel.extraCostDialogShown();
    }

    @OnClick(R.id.road_traffic_view)
    void detailedRoadTraffic() {
        // Nothing opens until a road traffic value has been stored by the subscription in
        // bindModelToUI.
        if (RxPretty.notNull(orderModel.getRoadTraffic())) {
            RoadTrafficDialog
                    .getInstance(DialogID.RoadTraffic, orderModel.getRoadTraffic())
                    .show(getChildFragmentManager(), DialogID.RoadTraffic.name());
        }
    }

    @Override
    public void onDialogResult(Serializable who, Serializable what) {
        // Results from the RoadTraffic dialog fall through the switch and are ignored.
        switch ((DialogID) who) {
            case CancelSearch:
                // A true answer cancels the order. Only when the returned order has status
                // CanceledClient is the wait message closed, the search service stopped and the
                // activity finished.
                if ((Boolean) ((DialogAction) what).get())
                    addScreenAliveSubscription(orderCase.cancelOrder().a(schedulersAndFragmentAlive())
                            .d(() -> getWaitMessage().show())
                            .a(order -> {
                                if (order.parseStatus() == OrderStatus.CanceledClient) {
                                    getWaitMessage().close();
                                    Navigator.stopSearchService(getActivity());
                                    searchNavigator.finishActivity();
                                }
                            }, handleWithToast()));
                break;
            case ExtraCostOnSearch:
                // The dialog's value is the chosen extra cost as an Integer. When the result is
                // false, a search restart is posted, in the same way as for the partners checkbox.
                DialogAction whatExtraCost = (DialogAction) what;
                addScreenAliveSubscription(orderCase.recreateWithExtraCostIfDeferred((Integer) whatExtraCost.get())
                        .a(schedulersAndLoadingAndFragmentAlive())
                        .c(RxPretty::isFalse)
                        .a(value -> {
                                    if (!value) {
                                        searchBus.postSearchState(SearchBus.Search.Recreate);
                                    }
                                }, handleWithToast()
                        ));
                break;
        }
    }

    public void onBackPressed() {
        // The countdown is stopped before either branch, so it cannot start a search after the
        // user has left.
        if (deferredTimerSubscription != null) {
            deferredTimerSubscription.unsubscribe();
        }
        // A search that is running needs a confirmed cancel, while a deferred order just closes
        // the screen and leaves the order in place.
        if (!orderModel.getSearchOrder().isOrderDeferred()) {
            cancelOrder();
        } else {
            searchNavigator.finishActivity();
        }
    }

    /**
     * Each constant serves both as the dialog ID passed to the dialog and, through its name, as
     * the fragment tag.
     */
    public enum DialogID {
        CancelSearch, ExtraCostOnSearch, RoadTraffic
    }
}
