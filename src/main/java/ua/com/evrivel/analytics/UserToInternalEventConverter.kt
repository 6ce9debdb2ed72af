/*
 * Builds each InternalEvent by copying the name and properties from the user event and filling
 * every other field from the injected providers at the moment convert runs. The converter holds no
 * state of its own. Each lambda is invoked once per conversion, so a session or user change is
 * picked up by the next event.
 */
package ua.com.evrivel.analytics

import ua.com.evrivel.analytics.app.AppIdProvider
import ua.com.evrivel.analytics.app.AppInfoProvider
import ua.com.evrivel.analytics.device.DeviceInfoProvider
import ua.com.evrivel.analytics.location.LocationProvider
import ua.com.evrivel.analytics.model.AppInfo
import ua.com.evrivel.analytics.model.DeviceInfo
import ua.com.evrivel.analytics.model.InternalEvent
import ua.com.evrivel.analytics.model.UserEvent

/**
 * Turns a user event into an internal event enriched with device, app and location data.
 */
internal class UserToInternalEventConverter(
    private val locationProvider: LocationProvider,
    private val timeProvider: () -> Long,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val appInfoProvider: AppInfoProvider,
    private val appIdProvider: AppIdProvider,
    private val userIdProvider: () -> String,
    private val sessionIdProvider: () -> String,
    private val deviceIdProvider: () -> String,
    private val clientTypeProvider: () -> String
) {

    /**
     * Kotlin evaluates these arguments in the written order, so the timestamp is read before the
     * location is fetched and a slow location lookup does not shift the recorded time;
     * deviceInfoProvider is queried four separate times.
     */
    fun convert(event: UserEvent) = InternalEvent(
        name = event.name,
        properties = event.properties,
        timestamp = timeProvider(),
        location = locationProvider.getLocation(),
        deviceId = deviceIdProvider(),
        deviceInfo = DeviceInfo(
            manufacturer = deviceInfoProvider.getDeviceManufacturer(),
            model = deviceInfoProvider.getDeviceModel(),
            version = deviceInfoProvider.getAndroidVersion()
        ),
        app = AppInfo(
            name = appInfoProvider.getAppName(),
            version = appInfoProvider.getAppVersion()
        ),
        clientId = appIdProvider.getAppId(),
        userId = userIdProvider(),
        sessionId = sessionIdProvider(),
        clientType = clientTypeProvider(),
        locale = deviceInfoProvider.getDeviceLocale()
    )
}
