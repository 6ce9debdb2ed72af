/*
 * Screen-switching and toolbar calls that a route-selection view must offer; Presenter declares no
 * methods.
 */
package ua.com.renritra.lib.features.order.route;

public interface RouteSelectionContract {

    interface View {

        void showMap();

        void showAutocomplete();

        void showList();

        void showEdit();

        void hideToolbar();

        void showToolbar();

    }

    interface Presenter {

    }
}
