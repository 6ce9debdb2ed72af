/*
 * Rx Action1 that sets the text of the TextView captured by lambdaFactory$ to each emitted String.
 */
package ua.com.renritra.lib.features.order;

import android.widget.TextView;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class OrderFragment$$Lambda$39 implements Action1 {
    private final TextView arg$1;

    private OrderFragment$$Lambda$39(TextView textView) {
        this.arg$1 = textView;
    }

    public static Action1 lambdaFactory$(TextView textView) {
        return new OrderFragment$$Lambda$39(textView);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Views must be changed on the thread that created them, so emissions need to arrive on
        // that thread.
        this.arg$1.setText((String) obj);
    }
}
