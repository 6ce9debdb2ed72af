package app.address

/** The help options of an active order, under the name the safety sheet and its use case import. */
typealias SafetyItem = app.order.ui.HelpOption
