package app.settings2

/**
 * Which warning the settings show a rider: the one for riders who also hold a driver account, or
 * the default one.
 */
enum class RiderWarning {
    RIDER_HAS_DRIVER_ACCOUNT_WARNING,
    DEFAULT_WARNING
}
