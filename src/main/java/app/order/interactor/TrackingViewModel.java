/*
 * Binds an OrderState to a tracking callback type and a tracking state type. The state offers
 * current values for location cost, counts and flags, and Observable streams for location and the
 * active flag.
 */
package app.order.interactor;

import app.delivery2.DeliveryUIOrderCost;
import io.reactivex.rxjava3.core.Observable;
import mvp.OrderState;

public interface TrackingViewModel extends OrderState<TrackingViewModel.TrackingCallback, TrackingViewModel.TrackingState> {

    public interface TrackingCallback extends OrderState.Actions {
        void onTrackingUpdate();
    }

    public interface TrackingState extends OrderState.Data {
        int getCompletedCount();

        Observable<Boolean> getActiveFlow();

        DeliveryUIOrderCost getLocation();

        Observable<DeliveryUIOrderCost> getLocationFlow();

        int getPendingCount();

        boolean isActive();

        boolean isEnabled();

        /**
         * This is the only setter, while completed and pending counts are read through separate
         * getters.
         */
        void setCount(int i);
    }
}
