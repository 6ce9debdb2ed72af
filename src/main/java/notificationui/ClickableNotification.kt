package notificationui

/**
 * An app notification the rider can tap; the open screen handles the tap in onNotificationClick.
 */
interface ClickableNotification
