package app.order.interactor;

import androidx.lifecycle.LiveData;
import ua.com.renritra.base.presentation.model.StateData;
import app.delivery2.DeliveryUIOrderCost;
import app.route.contract.FlowInteractor;
import app.address.OrderOptions;
import app.address.PaymentMethod2;
import app.address.UIAddress;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.util.List;

public interface DeliveryFlowInteractor extends FlowInteractor {

    /**
     * The order being put together: its car class, addresses, cost, payment and comment, with
     * their change streams, besides the tracking state.
     */
    public interface TrackingListener extends TrackingViewModel.TrackingState {
        OrderOptions getCarClass();

        void setCarClass(OrderOptions carClass);

        PublishSubject<String> getCommentSubject();

        PublishSubject<Integer> getTipSubject();

        void setStartAddress(UIAddress startAddress);

        void addFinishAddress(UIAddress finishAddress);

        void setFinishAddress(UIAddress finishAddress);

        UIAddress getStartAddress();

        List<UIAddress> getFinishAddresses();

        void setCost(DeliveryUIOrderCost cost);

        PublishSubject<PaymentMethod2> getPaymentTypeSubject();

        void setStartTime(int entrance);

        PaymentMethod2 getPaymentType();

        void setComment(String comment);

        void setPaymentType(PaymentMethod2 paymentType);

        void emitAvailability(boolean available);

        PublishSubject<UIAddress> getStartAddressSubject();

        PublishSubject<List<UIAddress>> getFinishAddressesSubject();

        String getComment();
    }

    /**
     * Exposed as LiveData of a Resource wrapper.
     */
    LiveData<StateData<DeliveryUIOrderCost>> getTrackingState();

    /** Explains the increased demand behind the order's price (the price cells' info button). */
    void showIncreasedDemandInfoBottomSheet();
}
