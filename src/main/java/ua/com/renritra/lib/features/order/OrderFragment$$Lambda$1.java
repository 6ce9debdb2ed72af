/*
 * Adapts an OrderFragment to PhoneView.DialCodeClickListener: lambdaFactory$ binds one fragment,
 * and each onClick passes the received PhoneCountry.CountryList straight to that fragment's
 * _lambda$onViewCreated$0.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import ua.com.renritra.lib.features.shared.views.phone.PhoneCountry;
import ua.com.renritra.lib.features.shared.views.phone.PhoneView;

final class OrderFragment$$Lambda$1 implements PhoneView.DialCodeClickListener {
    /**
     * Set once in the private constructor and final, so every click is routed to the same
     * fragment.
     */
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$1(OrderFragment orderFragment) {
        this.arg$1 = orderFragment;
    }

    public static PhoneView.DialCodeClickListener lambdaFactory$(OrderFragment orderFragment) {
        return new OrderFragment$$Lambda$1(orderFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(PhoneCountry.CountryList countryList) {
        this.arg$1._lambda$onViewCreated$0(countryList);
    }
}
