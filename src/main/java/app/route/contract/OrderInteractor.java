/*
 * Couples text-input data, the current input plus an Observable of suggestion strings, with one
 * action that sets the input text.
 */
package app.route.contract;

import io.reactivex.rxjava3.core.Observable;

import mvp.OrderState;

public interface OrderInteractor extends OrderState<OrderInteractor.TextInputActions, OrderInteractor.TextInputData> {

    interface TextInputData extends OrderState.Data {
        String getInput();

        Observable<String> getSuggestions();
    }

    interface TextInputActions extends OrderState.Actions {
        void setText(String input);

    }
}
