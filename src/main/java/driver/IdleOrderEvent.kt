package driver

/** The driver's idle-time status of the active order, as the order socket sends it. */
typealias IdleOrderEvent = order.socket.events.IdleStatusChangedEvent
