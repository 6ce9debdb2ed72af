/*
 * Couples summary data, a PaymentMethod2 read directly or as an Observable stream, with a single
 * cancel action under the OrderState contract.
 */
package app.route.contract;

import io.reactivex.rxjava3.core.Observable;

import app.address.PaymentMethod2;
import mvp.OrderState;

public interface PaymentInteractor extends OrderState<PaymentInteractor.SummaryActions, PaymentInteractor.SummaryData> {

    interface SummaryData extends OrderState.Data {

        PaymentMethod2 getSummary();

        Observable<PaymentMethod2> observeSummary();
    }

    interface SummaryActions extends OrderState.Actions {
        void onCancel();
    }
}
