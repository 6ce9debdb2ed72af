/*
 * Rx Action1 that replaces the text of the EditText given to lambdaFactory$ with each emitted
 * String.
 */
package ua.com.renritra.lib.features.order;

import android.widget.EditText;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class OrderFragment$$Lambda$19 implements Action1 {
    private final EditText arg$1;

    private OrderFragment$$Lambda$19(EditText editText) {
        this.arg$1 = editText;
    }

    public static Action1 lambdaFactory$(EditText editText) {
        return new OrderFragment$$Lambda$19(editText);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Android views may only be changed on the thread that created them, so emissions must
        // arrive on that thread.
        this.arg$1.setText((String) obj);
    }
}
