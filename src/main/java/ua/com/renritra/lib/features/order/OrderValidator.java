/*
 * Checks an order and returns the string resource id of the first problem found, or -1 when all
 * checks pass.
 */
package ua.com.renritra.lib.features.order;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.network.model_json.Order;

public class OrderValidator {
    private final CredentialsStorage credentialsStorage;

    public OrderValidator(CredentialsStorage credentialsStorage) {
        this.credentialsStorage = credentialsStorage;
    }

    /**
     * Checks run in a fixed order: route, name, phone. Only the first failure is reported; for
     * example, an invalid route together with a blank name returns order_invalid_route.
     */
    public int validate(Order order) {
        if (!order.isRouteValid()) {
            return R.string.order_invalid_route;
        }
        if (TextUtils.isEmpty(this.credentialsStorage.getNameOrTempNameIfAvailable())) {
            return R.string.order_invalid_name;
        }
        // A phone shorter than five characters fails. For example, "1234" gives
        // order_invalid_phone, while "12345" passes.
        if (TextUtils.isEmpty(this.credentialsStorage.getPhoneOrTempPhoneIfAvailable()) || this.credentialsStorage.getPhoneOrTempPhoneIfAvailable().length() < 5) {
            return R.string.order_invalid_phone;
        }
        return -1;
    }
}
