/*
 * Describes the car classes a user can pick, each with a display order and Android resource ids
 * for its title, selector and icon, plus optional event variants of the selector and icon. The
 * one-argument getters choose between the regular and event resource. contains and create both
 * work from the exact constant name, as the server sends it. create never fails on an unknown name
 * but falls back to Standart.
 */
package ua.com.renritra.lib.network.model_json;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.logs.Logr;

public enum CarType {

    /**
     * All five constants pass -1 for both event ids, so getIdSelector(true) and getIdIcon(true)
     * currently return the regular resources.
     */
    Standart(0, R.string.order_car_type_standart, R.drawable.selector_car_standart, R.drawable.ic_car_standart_blue, -1, -1),
    Premium(1, R.string.order_car_type_comfort, R.drawable.selector_car_comfort, R.drawable.ic_car_comfort_blue, -1, -1),
    Business(2, R.string.order_car_type_business, R.drawable.selector_car_business, R.drawable.ic_car_business_blue, -1, -1),
    Wagon(3, R.string.order_car_type_universal, R.drawable.selector_car_universal, R.drawable.ic_car_universa_blue, -1, -1),
    MiniVan(4, R.string.order_car_type_bus, R.drawable.selector_car_bus, R.drawable.ic_car_bus_blue, -1, -1);

    /**
     * order is the position used for sorting and matches the declaration index here (0 to 4).
     */
    private final int order, idTitle, idSelector, idIcon, idEventSelector, idEventIcon;

    CarType(int order, int idTitle, int idSelector, int idIcon, int idEventSelector, int idEventIcon) {
        this.order = order;
        this.idTitle = idTitle;
        this.idSelector = idSelector;
        this.idIcon = idIcon;
        this.idEventSelector = idEventSelector;
        this.idEventIcon = idEventIcon;
    }

    public int getOrder() {
        return order;
    }

    public int getIdTitle() {
        return idTitle;
    }

    public int getIdSelector() {
        return idSelector;
    }

    // -1 means there is no event variant; fall back to the regular resource
    public int getIdSelector(boolean withEvent) {
        return withEvent && idEventSelector != -1 ? idEventSelector : idSelector;
    }

    public int getIdIcon() {
        return idIcon;
    }

    /**
     * Same fallback as getIdSelector(boolean): Wagon with withEvent true still returns
     * ic_car_universa_blue because idEventIcon is -1.
     */
    public int getIdIcon(boolean withEvent) {
        return withEvent && idEventIcon != -1 ? idEventIcon : idIcon;
    }

    /**
     * The match is exact and case-sensitive: "MiniVan" is found, "minivan" or "Minivan" is not. A
     * null name gives false rather than throwing, because the constant name is the receiver of
     * equals.
     */
    public static boolean contains(String name) {
        boolean result = false;
        for (CarType type : values()) {
            if (type.name().equals(name)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * An unknown name is logged and mapped to Standart, e.g. "Van" gives Standart. Only
     * IllegalArgumentException is caught; for a null name valueOf throws NullPointerException,
     * which reaches the caller.
     */
    public static CarType create(String name) {
        CarType type;
        try {
            type = valueOf(name);
        } catch (IllegalArgumentException e) {
            Logr.e(e, "Car type ->" + name);
            type = Standart;
        }
        return type;
    }
}
