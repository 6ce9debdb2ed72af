/*
 * Closed set of notification kinds: header and footer are singletons, while message and car-choice
 * kinds carry data.
 */
package app.order4

sealed class NotificationKind {
    object HeaderType : NotificationKind()

    class DataType(val message: String?) : NotificationKind()

    class CarChoice(val name: String?, val carType: String) : NotificationKind()

    object FooterType : NotificationKind()
}
