/*
 * Shows the details of one past order and lets the user rate it. After the view is created, it
 * subscribes to an order stream from HistoryCase for ooUID. On each emission it stores the order
 * and fills the toolbar title, car type, route, conditions, payment and cost, driver rating,
 * vehicle name and the driver's feedback list. The rate button and the edit button of each
 * editable feedback both open a rating dialog for the stored order. Its result arrives in
 * onDialogResult and is sent through RateOrderCase.
 */
package ua.com.renritra.lib.features.order_history.details;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.io.Serializable;
import java.util.List;

import ua.com.evrivel.internal.aeh;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order_history.HistoryCase;
import ua.com.renritra.lib.features.rate_order.DialogRateOrder;
import ua.com.renritra.lib.features.rate_order.Rate;
import ua.com.renritra.lib.features.rate_order.RateOrderCase;
import ua.com.renritra.lib.features.rate_order.RateOrderDialog;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.dialogues.ContainDialogFragment;
import ua.com.renritra.lib.features.shared.dialogues.DialogAction;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.features.shared.misc.ToolbarHelper;
import ua.com.renritra.lib.features.shared.views.ConditionsView;
import ua.com.renritra.lib.features.shared.views.RatingBarVectorFix;
import ua.com.renritra.lib.network.model_json.CarType;
import ua.com.renritra.lib.network.model_json.Condition;
import ua.com.renritra.lib.network.model_json.Driver;
import ua.com.renritra.lib.network.model_json.Order;
import ua.com.renritra.lib.network.model_json.Vehicle;

@FragmentWithArgs
public class HistoryOrderDetailsFragment_OLD extends BaseFragment implements ContainDialogFragment {

    /**
     * Order id that selects which order the screen queries.
     */
    @Arg
    String ooUID;

    @BindView(R.id.rb)
    RatingBarVectorFix rbDriver;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btn_rate)
    Button btnRate;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_route)
    TextView tvRoute;
    @BindView(R.id.tv_payment_type_and_cost)
    TextView tvPaymentTypeAndCost;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_driver)
    ImageView ivDriver;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.conditions_view)
    ConditionsView conditionsView;
    HistoryCase historyCase;
    RateOrderCase rateOrderCase;
    CostFormatter costFormatter;
    SpecialEventsCase specialEventsCase;

    OrderCase orderCase;
    OrderModel orderModel;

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
        getComponent(HistoryOrderDetailsComponent.class, context)
                .inject(this);
    }

    private FeedbacksAdapter adapter;
    /**
     * Latest order emitted by the stream. It stays null until the first emission, which is why
     * rateOrder checks it.
     */
    private Order order;

    /**
     * Identifies which dialog a result belongs to, and its name is also the dialog's fragment tag.
     */
    enum DialogID {
        RateOrder
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing rateOrder as the edit listener makes each editable feedback's edit button open
        // the same rate dialog as btnRate.
        adapter = new FeedbacksAdapter(getContext(), this::rateOrder, true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        ToolbarHelper.initToolbarWithFinishNavigation(getActivity(), toolbar, R.string.empty);

        // Each emission rebinds every view from the new order, so any update refreshes the whole
        // screen. Errors are shown through handleWithToast.
        addScreenAliveSubscription(historyCase.queryForOrderCopyWithUpdates(ooUID)
                .a(order -> {
                            this.order = order;

                            // The rate button is shown only while the order is unrated.
                            btnRate.setVisibility(order.isRated() ?
                                    View.GONE : View.VISIBLE);

                            CarType carType = CarType.create(order.getCarType());
                            ToolbarHelper.setToolbarTitle(getActivity(), order.getFormattedFeedTime(getContext()));

                            tvCarType.setText(carType.getIdTitle());
                            // Which icon is used depends on whether
                            // specialEventsCase.showSpecialEvent() returns true.
                            tvCarType.setCompoundDrawablesWithIntrinsicBounds(carType.getIdIcon(specialEventsCase.showSpecialEvent()), 0, 0, 0);

                            tvRoute.setText(order.getFormattedRoute());

                            List<Integer> conditions = Condition.create4IconList(order.getConditionsAsString());
                            conditionsView.setConditions(conditions);
                            // An empty condition list hides the conditions view entirely.
                            conditionsView.setVisibility(conditions.isEmpty() ? View.GONE : View.VISIBLE);

                            tvPaymentTypeAndCost.setCompoundDrawablesWithIntrinsicBounds(order.getPaymentType().getBlueIconId(), 0, 0, 0);
                            tvPaymentTypeAndCost.setText(costFormatter.format(order.getCost().getCost()));

                            Driver driver = order.getDriver();
                            // The driver rating is cast to float, which the rating bar takes.
                            rbDriver.setRating((float) driver.getRating());

                            Vehicle vehicle = order.getVehicle();
                            tvCar.setText(vehicle.getFullName());

                            // Replaces the adapter's whole list with the driver's sorted
                            // feedbacks, which redraws every row.
                            adapter.call(order.getDriver().getFeedbacks().getSortedItems());
                        },
                        throwable -> handleWithToast().call(throwable)));

    }

    @OnClick(R.id.btn_rate)
    void rateOrder() {
        // A tap before the first order emission does nothing.
        if (order != null) {
            // The dialog carries DialogID.RateOrder, which onDialogResult switches on, and it is
            // shown in the child fragment manager.
            RateOrderDialog.getInstance(DialogID.RateOrder, new DialogRateOrder(order, 0, getContext()))
                    .show(getChildFragmentManager(), DialogID.RateOrder.name());
        }
    }

    @Override
    public void onDialogResult(Serializable dialogId, Serializable data) {
        // The cast assumes every dialogId arriving here is a DialogID, and RateOrder is its only
        // value.
        switch ((DialogID) dialogId) {
            case RateOrder:
                // Unpacks the result: data is a Pair whose first element is a DialogAction that
                // yields the chosen Rate.
                Rate rate = (Rate) ((DialogAction) ((Pair) data).first).get();
                // Sends the chosen rating for the stored order, and errors are shown as a toast.
                addScreenAliveSubscription(rateOrderCase.rateFeedbackOrder(order, rate)
                        .a(schedulersAndLoadingAndFragmentAlive())
                        .a(aeh.a(),
                                throwable -> handleWithToast().call(throwable))
                );
                break;
        }
    }
}
