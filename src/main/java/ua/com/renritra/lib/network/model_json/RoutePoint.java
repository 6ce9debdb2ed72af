/*
 * One stop of a route, stored by Realm and mapped to JSON by Gson. It holds a street name, house
 * number, float coordinates, city id, place flag, address source tag and autocomplete kind.
 * Constructors build a point from autocomplete text, raw coordinates or an
 * android.location.Address. getTaximeterInstance makes the point that Route treats as switching to
 * by-city mode. The autocomplete kind is kept as text in enumDescription and rebuilt with valueOf.
 * clone copies every field, while the copy constructor and copy() leave cityId and the source tag
 * at their defaults.
 */
package ua.com.renritra.lib.network.model_json;

import com.google.android.gms.maps.model.LatLng;

import io.realm.RealmModel;
import io.realm.RoutePointRealmProxyInterface;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ua.com.renritra.lib.features.autocomplete.AutocompleteType;
import ua.com.renritra.lib.features.shared.utils.TextUtils;

@RealmClass
public class RoutePoint implements RealmModel, RoutePointRealmProxyInterface, Serializable, Cloneable {

    @Expose
    @SerializedName("is_place")
    private boolean isPlace;

    @Expose
    @SerializedName("address_name")
    private String addressName;

    @Expose
    @SerializedName("atype")
    private String addressSourceType;

    /**
     * Holds an AutocompleteType as its toString text and has no JSON annotations; null reads back
     * as Autocomplete in getAutocompleteType.
     */
    private String enumDescription;

    @Expose
    @SerializedName("house_number")
    private String houseNumber;

    /**
     * Coordinates are stored as float, so doubles from an Address are narrowed on entry, and
     * toLatLng widens them back into a LatLng.
     */
    @Expose
    @SerializedName("lat")
    private float lat;

    @Expose
    @SerializedName("lng")
    private float lng;

    @Expose
    @SerializedName("city_id")
    private int cityId;

    public RoutePoint() {
    }

    /**
     * The boxed Boolean is unboxed when passed on, so a null isPlace throws NullPointerException;
     * the kind defaults to Autocomplete.
     */
    public RoutePoint(String addressName, String homeNumber, Boolean isPlace) {
        this(addressName, homeNumber, isPlace, AutocompleteType.Autocomplete);
    }


    /**
     * autocompleteType must be non-null, and its toString text is what getAutocompleteType later
     * passes to valueOf. Coordinates and cityId stay 0, and the source tag stays null.
     */
    public RoutePoint(String addressName, String homeNumber, boolean isPlace, AutocompleteType autocompleteType) {
        this.addressName = addressName;
        this.houseNumber = homeNumber;
        this.isPlace = isPlace;
        this.enumDescription = autocompleteType.toString();
    }

    /**
     * Coordinate-based point: isPlace stays false and enumDescription stays null, so it reads as
     * an Autocomplete point.
     */
    public RoutePoint(String addressName, String homeNumber, float lat, float lng, int cityId) {
        this.addressName = addressName;
        this.houseNumber = homeNumber;
        this.lat = lat;
        this.lng = lng;
        this.cityId = cityId;
    }

    /**
     * Geocoder-based point: the thoroughfare becomes the street name, the feature name becomes the
     * house number, and the source tag comes from aSourceType. dist is only compared with 15
     * below.
     */
    public RoutePoint(android.location.Address address,
                      int cityId,
                      double dist,
                      AddressSourceType aSourceType) {
        this.addressName = address.getThoroughfare();
        this.houseNumber = address.getFeatureName();
        this.lat = (float) address.getLatitude();
        this.lng = (float) address.getLongitude();
        this.cityId = cityId;
        this.addressSourceType = aSourceType.getSourceType();
        // Appends the locality in parentheses when dist is over 15 and a locality exists that is
        // not the text "null". Example: "Main St", locality "Springfield", dist 20 gives "Main St
        // (Springfield)"; dist 15 leaves "Main St".
        if (dist > 15 && address.getLocality() != null && !address.getLocality().equalsIgnoreCase("null")) {
            this.addressName = String.format("%s (%s)", this.addressName, address.getLocality());
        }
    }

    /**
     * Point holding the given address text, an empty house number and the Taximeter kind.
     * Route.setRoutePoint at index 1 and Route.initialiseByCity turn byCity on for such a point.
     */
    public static RoutePoint getTaximeterInstance(String address) {
        return new RoutePoint(address, "", false, AutocompleteType.Taximeter);
    }

    public int getCityId() {
        return realmGet$cityId();
    }

    public String getAddressName() {
        return realmGet$addressName();
    }

    public void setAddressName(String addressName) {
        realmSet$addressName(addressName);
    }

    public String getHouseNumber() {
        return realmGet$houseNumber();
    }

    public void setHouseNumber(String homeNumber) {
        realmSet$houseNumber(homeNumber);
    }

    public boolean getIsPlace() {
        return realmGet$isPlace();
    }

    /**
     * Joins street and house number with no separator: "Main St" and "12" give "Main St12".
     */
    public String stringOfAddressAndHome() {
        return getAddressName() + getHouseNumber();
    }

    /**
     * Emptiness depends only on the street name, whatever the house number or coordinates hold.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(realmGet$addressName());
    }

    public LatLng toLatLng() {
        return new LatLng(realmGet$lat(), realmGet$lng());
    }

    public String getAddressSourceType() {
        return realmGet$addressSourceType();
    }

    public void setAddressSourceType(String addressSourceType) {
        realmSet$addressSourceType(addressSourceType);
    }

    /**
     * Rebuilds the enum from the stored source string through AddressSourceType.create; setAType
     * stores the getSourceType string that this method reads.
     */
    public AddressSourceType getAType() {
        return AddressSourceType.create(getAddressSourceType());
    }

    public void setAType(AddressSourceType aType) {
        realmSet$addressSourceType(aType.getSourceType());
    }

    /**
     * Partial copy: cityId and addressSourceType are not carried over, so they stay 0 and null.
     * clone copies every field.
     */
    public RoutePoint(RoutePoint pointToCopy) {
        this.addressName = pointToCopy.addressName;
        this.houseNumber = pointToCopy.houseNumber;
        this.lat = pointToCopy.lat;
        this.lng = pointToCopy.lng;
        this.isPlace = pointToCopy.isPlace;
        this.enumDescription = pointToCopy.enumDescription;
    }

    public RoutePoint copy() {
        return new RoutePoint(this);
    }

    /**
     * A null enumDescription means Autocomplete. Otherwise valueOf needs an exact constant name
     * and throws IllegalArgumentException for any other text.
     */
    public AutocompleteType getAutocompleteType() {
        return getEnumDescription() != null ? AutocompleteType.valueOf(getEnumDescription()) : AutocompleteType.Autocomplete;
    }

    public String getEnumDescription() {
        return realmGet$enumDescription();
    }

    public boolean isTaximeterType() {
        return getAutocompleteType() == AutocompleteType.Taximeter;
    }

    /**
     * Copies every field into a new unmanaged instance; Route.clone relies on this for its deep
     * copy of the point list.
     */
    @Override
    public RoutePoint clone() {
        RoutePoint clone = new RoutePoint();
        clone.realmSet$addressName(realmGet$addressName());
        clone.realmSet$houseNumber(realmGet$houseNumber());
        clone.realmSet$lat(realmGet$lat());
        clone.realmSet$lng(realmGet$lng());
        clone.realmSet$isPlace(realmGet$isPlace());
        clone.realmSet$cityId(realmGet$cityId());
        clone.realmSet$addressSourceType(realmGet$addressSourceType());
        clone.realmSet$enumDescription(realmGet$enumDescription());
        return clone;
    }

    @Override
    public String toString() {
        return "RoutePoint{" +
                "addressName='" + realmGet$addressName() + '\'' +
                ", houseNumber='" + realmGet$houseNumber() + '\'' +
                ", lat=" + realmGet$lat() +
                ", lng=" + realmGet$lng() +
                ", isPlace=" + realmGet$isPlace() +
                ", cityId=" + realmGet$cityId() +
                ", addressSourceType='" + realmGet$addressSourceType() + '\'' +
                ", enumDescription='" + realmGet$enumDescription() + '\'' +
                '}';
    }

    @Override
    public String realmGet$addressName() {
        return addressName;
    }

    @Override
    public String realmGet$addressSourceType() {
        return addressSourceType;
    }

    @Override
    public int realmGet$cityId() {
        return cityId;
    }

    @Override
    public String realmGet$enumDescription() {
        return enumDescription;
    }

    @Override
    public String realmGet$houseNumber() {
        return houseNumber;
    }

    @Override
    public boolean realmGet$isPlace() {
        return isPlace;
    }

    @Override
    public float realmGet$lat() {
        return lat;
    }

    @Override
    public float realmGet$lng() {
        return lng;
    }

    @Override
    public void realmSet$addressName(String addressName) {
        this.addressName = addressName;
    }

    @Override
    public void realmSet$addressSourceType(String addressSourceType) {
        this.addressSourceType = addressSourceType;
    }

    @Override
    public void realmSet$cityId(int cityId) {
        this.cityId = cityId;
    }

    @Override
    public void realmSet$enumDescription(String enumDescription) {
        this.enumDescription = enumDescription;
    }

    @Override
    public void realmSet$houseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    @Override
    public void realmSet$isPlace(boolean isPlace) {
        this.isPlace = isPlace;
    }

    @Override
    public void realmSet$lat(float lat) {
        this.lat = lat;
    }

    @Override
    public void realmSet$lng(float lng) {
        this.lng = lng;
    }
}
