/*
 * Six named address-selection events; the enum carries no data or behaviour.
 */
package address.select;

public enum AddressEvent {
    OpenFavorites,
    OnAddressSelected,
    OnStreetSelected,
    OnStreetSelectedWithoutCoords,
    AddUnknownAddress,
    AroundTheCity
}
