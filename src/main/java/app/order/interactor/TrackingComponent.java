package app.order.interactor;

import androidx.lifecycle.LiveData;
import app.address.Resource;
import app.delivery2.DeliveryUIOrderCost;
import app.route.contract.FlowInteractor;

public interface TrackingComponent extends FlowInteractor {

    /**
     * Combines the flow callback and the tracking state into one type for listeners.
     */
    public interface TrackingListener extends FlowInteractor.Callback, TrackingViewModel.TrackingState {
    }

    /**
     * Exposed as LiveData of a Resource wrapper.
     */
    LiveData<Resource<DeliveryUIOrderCost>> getTrackingState();
}
