/*
 * Defines settings data exposing route options, a limit, a writable count, an active flag and a
 * selected OrderCost, with Observable streams of cost items and of a boolean flag, plus one retry
 * action.
 */
package app.route.contract;

import io.reactivex.rxjava3.core.Observable;

import app.address.OrderCost;
import app.address.OrderOptions;
import mvp.OrderState;

public interface SettingsContract extends OrderState<SettingsContract.SettingsActions, SettingsContract.SettingsData> {
    interface SettingsData extends OrderState.Data {

        OrderOptions getRouteOptions();

        int getLimit();

        int getCount();

        void setCount(int count);

        boolean isActive();

        OrderCost getSelectedItem();

        Observable<OrderCost> observeItems();

        Observable<Boolean> observeFlag();
    }

    interface SettingsActions extends OrderState.Actions {
        void onRetry();
    }
}
