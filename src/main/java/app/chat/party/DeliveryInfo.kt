package app.chat.party

/**
 * The delivery screens and their intent extras name the sender/recipient info DeliveryInfo.
 */
typealias DeliveryInfo = UIDeliveryInfo
