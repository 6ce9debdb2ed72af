package mapevents

/** What the map camera just did. */
enum class MapCameraEvent {
    RouteCentered,
    DriverCentered
}
