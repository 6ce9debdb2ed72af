package app.order.ui

// The screens name these UI models without their UI prefix; each name stands for the one class.
typealias ProductData = UIProductData
typealias SuperappProduct = UISuperappProduct
typealias ProductCondition2 = UIProductCondition
typealias DriverFeedback2 = UIDriverFeedback
typealias DriverButtonSettings = UIDriverButtonSettings
typealias OrderNotification = UIEvrivelNotification
