/*
 * Rx Action1 that hands each emitted List to setConditions of the ConditionsView captured at
 * creation.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action1;
import ua.com.renritra.lib.features.shared.views.ConditionsView;

final class OrderFragment$$Lambda$27 implements Action1 {
    private final ConditionsView arg$1;

    private OrderFragment$$Lambda$27(ConditionsView conditionsView) {
        this.arg$1 = conditionsView;
    }

    public static Action1 lambdaFactory$(ConditionsView conditionsView) {
        return new OrderFragment$$Lambda$27(conditionsView);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Only the List type is checked by this raw cast, not its elements; as a view update, it
        // must also run on the thread that owns the view.
        this.arg$1.setConditions((List) obj);
    }
}
