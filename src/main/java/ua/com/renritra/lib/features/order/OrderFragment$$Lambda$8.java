/*
 * Provides one shared, stateless Function that maps a Route to its getRoutePoints result.
 * lambdaFactory$ always returns the single instance created when the class loads.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import ua.com.evrivel.internal.Function;
import ua.com.renritra.lib.network.model_json.Route;

final /* synthetic */ class OrderFragment$$Lambda$8 implements Function {
    private static final OrderFragment$$Lambda$8 instance = new OrderFragment$$Lambda$8();

    private OrderFragment$$Lambda$8() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return ((Route) obj).getRoutePoints();
    }
}
