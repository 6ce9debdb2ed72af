package app.payment.model;

import io.reactivex.rxjava3.core.Single;

/**
 * The rider's orders as the cost screens need them: how many are active now.
 */
public interface AppOrdersInfoProvider {
    Single<Integer> getOrdersInfo();
}
