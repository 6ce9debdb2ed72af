package ff

/**
 * What the home screen knows about the rider's position: it picks the home widget (GPS on, GPS off
 * or no permission, an address it cannot resolve, a city other than the selected one).
 */
enum class GpsState {
    GpsStateInitial,
    GpsStateDefault,
    GpsStateFirstOpen,
    GpsStateSearching,
    GpsStateEnabled,
    GpsStateDisabled,
    GpsStatePermissionsDenied,
    GpsStateUnavailable,
    GpsStateInvalidAddress,
    GpsStateAnotherCity
}
