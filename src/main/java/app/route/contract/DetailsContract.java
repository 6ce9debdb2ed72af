/*
 * Pairs details data, readable once or as an Observable stream of OrderTime values, with a single
 * confirm action under the OrderState contract.
 */
package app.route.contract;

import io.reactivex.rxjava3.core.Observable;

import app.address.OrderTime;
import mvp.OrderState;

public interface DetailsContract extends OrderState<DetailsContract.DetailsActions, DetailsContract.DetailsData> {


    interface DetailsData extends OrderState.Data {

        OrderTime getDetails();

        Observable<OrderTime> observeDetails();
    }

    interface DetailsActions extends OrderState.Actions {
        void onConfirm();
    }
}
