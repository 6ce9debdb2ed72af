package ua.com.renritra.lib.network.model_json;

/**
 * Where a route point's address came from, sent as the point's "atype": found by the device's
 * geocoder, or picked from the rider's own (local) addresses. The older version lost this class;
 * it is written from its callers (RoutePoint, LocationCase, RouteSelectionEditFragment).
 */
public enum AddressSourceType {
    GEOCODE, LOCAL;

    public String getSourceType() {
        return name();
    }

    /**
     * The type stored under sourceType, or null for a point that has none (or an unknown one).
     */
    public static AddressSourceType create(String sourceType) {
        for (AddressSourceType type : values()) {
            if (type.name().equals(sourceType)) {
                return type;
            }
        }
        return null;
    }
}
