/*
 * Declares a generic screen contract on top of OrderState: a map-state query, an enabled flag and
 * an order-creation check, plus a static default-argument form of that check.
 */
package app.route.contract;

import items.ItemList;
import mvp.OrderState;

public interface BaseScreen<N, D extends BaseScreen.ScreenState> extends OrderState<N, D> {

    interface ScreenState extends OrderState.Data {

    }

    ItemList getMapState();


    boolean isEnabled();

    void checkIfCanCreateOrder(boolean enabled);

    final class RouteScreenDefaults {

        /**
         * Default-argument bridge: passes {@code false} when bit 0 of {@code mask} is set.
         */
        public static void checkIfCanCreateOrder$default(BaseScreen screen, boolean enabled, int mask, Object handler) {
            // A non-null handler marks a super call, which this bridge rejects instead of calling
            // the screen.
            if (handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: " + "checkIfCanCreateOrder");
            }

            boolean defaultValue = enabled;
            // Example: mask 1 turns any passed value into false, while mask 0 forwards the
            // caller's value unchanged.
            if ((mask & 1) != 0) {
                defaultValue = false;
            }

            screen.checkIfCanCreateOrder(defaultValue);
        }


    }
}
