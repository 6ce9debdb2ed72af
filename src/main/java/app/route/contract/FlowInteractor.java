package app.route.contract;

import app.address.OrderOptions;
import mvp.OrderState;

public interface FlowInteractor extends ActionableScreen<FlowInteractor.RoutePointsListener, FlowInteractor.RouteScreenData> {

    OrderOptions getRoute();

    /**
     * Combines the data parts of several screen contracts, so one object backs text input,
     * details, summary, car class and order info.
     */
    interface RouteScreenData extends BaseScreen.ScreenState, OrderInteractor.TextInputData, DetailsContract.DetailsData, PaymentInteractor.SummaryData, CarClassSelectionHandler, OrderInfoContract.OrderInfoState {

    }

    /**
     * Combines the action parts of the same contracts into one listener.
     */
    interface RoutePointsListener extends OrderState.Actions, OrderInteractor.TextInputActions, DetailsContract.DetailsActions, PaymentInteractor.SummaryActions, OrderInfoContract.RoutePointsActions {

    }

    boolean isRouteValid();

    /** Brings the rider back to the order flow from a sheet opened over it; the flow refreshes its cost. */
    void returnToFlow();
}
