/*
 * Shows the end screen of an order search for the order held in orderModel, choosing from its
 * parsed status the reason text and which of two buttons appear and what they do. onViewCreated
 * fills the toolbar, route and reason, then one switch sets up btnBlue and btnYellow for each
 * status, and most paths lead back through onActivityBackPressed to the hosting SearchActivity.
 * Leaving feedback opens a RateOrderDialog as a child fragment, whose result returns through
 * onDialogResult and is sent with rateOrderCase under a subscription tied to the screen. The
 * injected fields must be set by initializeInjector before onViewCreated reads them.
 */
package ua.com.renritra.lib.features.search;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import java.io.Serializable;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.rate_order.Rate;
import ua.com.renritra.lib.features.rate_order.RateOrderCase;
import ua.com.renritra.lib.features.rate_order.RateOrderDialog;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.Navigator;
import ua.com.renritra.lib.features.shared.dialogues.ContainDialogFragment;
import ua.com.renritra.lib.features.shared.dialogues.DialogAction;
import ua.com.renritra.lib.features.shared.formatters.RouteFormatter;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.features.shared.misc.ToolbarHelper;
import ua.com.renritra.lib.network.model_json.Order;

public class SearchFailedFragment extends BaseFragment implements ContainDialogFragment {
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    @BindView(R.id.tv_route)
    TextView tvRoute;
    @BindView(R.id.btn_blue)
    Button btnBlue;
    @BindView(R.id.btn_yellow)
    Button btnYellow;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set by injection through SearchComponent and null until then.
     */
    RateOrderCase rateOrderCase;
    OrderModel orderModel;
    OrderCase orderCase;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_failed;
    }

    @Override
    protected int getScreenName() {
        return R.string.search_failed_fragment;
    }

    @Override
    protected void initializeInjector(Context context) {
        // Fills rateOrderCase, orderModel and orderCase, which onViewCreated, the click handlers
        // and onDialogResult rely on.
        getComponent(SearchComponent.class, context).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ToolbarHelper.initToolbar(
                getActivity(), toolbar,
                R.string.search_fail_order_cancelled,
                view1 -> onActivityBackPressed()
        );

        // The order is read once here, so later changes to it are not shown on this screen.
        Order data = orderModel.getSearchOrder();

        tvRoute.setText(RouteFormatter.formatOnly2(data.getRoute()));
        // This is the default reason; the insufficient-funds case replaces it with the payment
        // status title.
        tvCancelReason.setText(data.getCancelStatusMsgId());

        // Statuses not listed fall to default, which hides btnBlue and turns btnYellow into a back
        // button.
        switch (data.parseStatus()) {
            case CanceledAdmin:
            case CanceledDispatcher:
                btnBlue.setText(R.string.search_fail_call_dispatcher);
                btnBlue.setOnClickListener(view1 ->
                        Navigator.makePhoneCall(getActivity(), getString(R.string.portal_support_phone)));
                btnYellow.setText(R.string.search_new_order);
                btnYellow.setOnClickListener(view1 -> {
                    // The new order is started before leaving, so the screen returned to already
                    // sees it.
                    orderCase.newOrder();
                    onActivityBackPressed();
                });
                break;
            case CanceledDriver:
                btnYellow.setText(R.string.search_fail_leave_feedback);
                // DialogID.RateOrder is both the dialog id and the fragment tag, and
                // onDialogResult expects that same id back.
                btnYellow.setOnClickListener(view1 -> RateOrderDialog
                        .getInstance(DialogID.RateOrder, orderModel.getSearchRateOrder(getContext()))
                        .show(getChildFragmentManager(), DialogID.RateOrder.name())
                );
                btnBlue.setVisibility(View.GONE);
                break;
            case CanceledClient:
                btnBlue.setVisibility(View.GONE);
                btnYellow.setVisibility(View.GONE);
                break;
            case CanceledInsufficientFunds:
                tvCancelReason.setText(data.parseInvalidPaymentStatus().getTitleId());
                btnBlue.setVisibility(View.GONE);
                btnYellow.setText(R.string.all_back);
                btnYellow.setOnClickListener(view1 -> onActivityBackPressed());
                break;
            // Falls through on purpose: the toolbar title becomes the cancel message, and default
            // then gives btnYellow back text and a listener but leaves it GONE, so no button
            // shows.
            case Completed:
                btnBlue.setVisibility(View.GONE);
                btnYellow.setVisibility(View.GONE);
                ToolbarHelper.setToolbarTitle(getActivity(), data.getCancelStatusMsgId());
                //FALL
            default:
                btnBlue.setVisibility(View.GONE);
                btnYellow.setText(R.string.all_back);
                btnYellow.setOnClickListener(view1 -> onActivityBackPressed());
        }
    }

    /**
     * Assumes the host activity is a SearchActivity; any other host throws ClassCastException.
     */
    public void onActivityBackPressed() {
        ((SearchActivity) getActivity()).onBackPressed();
    }

    @Override
    public void onDialogResult(Serializable dialogId, Serializable response) {
        switch ((DialogID) dialogId) {
            case RateOrder:
                // Unchecked casts: the dialog must answer with a Pair whose first holds a Rate, or
                // a ClassCastException is thrown here.
                Pair<DialogAction, Rate> pair = (Pair<DialogAction, Rate>) response;
                Rate rate = (Rate) pair.first.get();
                // The request is registered with addScreenAliveSubscription; success is ignored,
                // and any error is shown through handleWithToast.
                addScreenAliveSubscription(rateOrderCase
                        .rateLastOrder(rate)
                        .a(schedulersAndLoadingAndFragmentAlive())
                        .a(message -> {
                        }, throwable ->
                                handleWithToast().call(throwable)));
                break;
        }
    }

    /**
     * The only dialog id this fragment opens and handles.
     */
    enum DialogID {
        RateOrder
    }
}
