/*
 * Rx Func1 that turns a Double into the result of the captured CostFormatter's format, so a stream
 * of costs maps to formatted values.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;

final class OrderFragment$$Lambda$36 implements Func1 {
    private final CostFormatter arg$1;

    private OrderFragment$$Lambda$36(CostFormatter costFormatter) {
        this.arg$1 = costFormatter;
    }

    public static Func1 lambdaFactory$(CostFormatter costFormatter) {
        return new OrderFragment$$Lambda$36(costFormatter);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The value must be a Double: for example 12.5 goes to format(12.5); an Integer throws
        // ClassCastException; and null throws NullPointerException on unboxing.
        return this.arg$1.format(((Double) obj).doubleValue());
    }
}
