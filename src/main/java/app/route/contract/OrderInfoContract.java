/*
 * Defines route-point state and actions: the state tracks a selected point, a start point and an
 * ordered list of route points, while each action receives the Android View that triggered it.
 */
package app.route.contract;

import android.view.View;

import java.util.List;

import app.address.UIAddress;
import mvp.OrderState;

public interface OrderInfoContract extends OrderState<OrderInfoContract.RoutePointsActions, OrderInfoContract.OrderInfoState> {
    interface OrderInfoState extends OrderState.Data {

        UIAddress getSelectedPoint();

        void setSelectedPoint(UIAddress point);

        List<UIAddress> getRoutePoints();

        void setStartPoint(UIAddress point);

        void addRoutePoint(UIAddress point);

    }

    interface RoutePointsActions extends OrderState.Actions {

        void selectStartRoutePoint(View view);

        void selectFinishRoutePoint(View view);

        void editIntermediateAndFinishRoutePoints(View view);

        void onItemClick(View view);
    }

}
