/*
 * Immutable, serializable suggestion row for address input. It holds the display name, street,
 * house number, comment, entrance, place flag and the source that produced it. Three static
 * factories build it from a saved Address, from a RoutePoint with a type the caller picks, or from
 * a plain taximeter string. toRoutePoint turns it back into a route point.
 */
package ua.com.renritra.lib.features.autocomplete;

import java.io.Serializable;

import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.network.model_json.Address;
import ua.com.renritra.lib.network.model_json.AddressType;
import ua.com.renritra.lib.network.model_json.RoutePoint;

public class Autocomplete implements Serializable {

    private final String name;
    private final String addressName;
    private final String houseNumber;

    private final String comment;

    private final boolean isPlace;
    private final AutocompleteType autocompleteType;
    private final AddressType addressType;
    private final String entrance;

    public Autocomplete(final String name, final String addressName, final String houseNumber, final String comment, final boolean isPlace, final AutocompleteType autocompleteType, AddressType addressType, String entrance) {
        this.name = name;
        this.addressName = addressName;
        this.houseNumber = houseNumber;
        this.comment = comment;
        this.isPlace = isPlace;
        this.autocompleteType = autocompleteType;
        this.addressType = addressType;
        this.entrance = entrance;
    }

    public static Autocomplete getInstance(Address address) {
        return new Autocomplete(address.getName(), address.getRoutePoint().getAddressName(),
                address.getRoutePoint().getHouseNumber(), address.getComment(),
                address.getRoutePoint().getIsPlace(), AutocompleteType.Address, address.placeType(), address.getEntrance());
    }

    /**
     * Route points carry no name, comment, address type or entrance, so those fields stay null
     * here. Readers must expect null for them, unlike the taximeter case, which uses empty
     * strings.
     */
    public static Autocomplete getInstance(RoutePoint routePoint, AutocompleteType autocompleteType) {
        return new Autocomplete(null, routePoint.getAddressName(), routePoint.getHouseNumber(),
                null, routePoint.getIsPlace(), autocompleteType, null, null);
    }

    public static Autocomplete getTaximeterInstance(String address) {
        // Taximeter rows are never places and always use AddressType.General, with empty strings
        // for the text fields they don't use.
        return new Autocomplete("", address, "", "", false, AutocompleteType.Taximeter, AddressType.General, "");
    }

    public AddressType getAddressType() {
        return addressType;
    }

    public String getName() {
        return name;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getComment() {
        return comment;
    }

    public String getEntrance() {
        return entrance;
    }

    public boolean isPlace() {
        return isPlace;
    }

    public AutocompleteType getAutocompleteType() {
        return autocompleteType;
    }

    /**
     * Only street, house number, place flag and type travel into the RoutePoint; name, comment,
     * address type and entrance are dropped.
     */
    public RoutePoint toRoutePoint() {
        return new RoutePoint(addressName, houseNumber, isPlace, autocompleteType);
    }

    /**
     * An entrance of "0" counts the same as an empty one, so "0" gives false and "3" gives true.
     */
    public boolean hasEntrance() {
        return !TextUtils.isEmpty(entrance) && !entrance.equals("0");
    }

}
