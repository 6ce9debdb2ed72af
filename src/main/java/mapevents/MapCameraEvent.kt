package mapevents

/** What the active order map's camera did; the order sheet reacts once the route is centred. */
enum class MapCameraEvent {
    RouteCentered
}
