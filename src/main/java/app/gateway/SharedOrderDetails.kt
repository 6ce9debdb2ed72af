package app.gateway

/** The shared-trip details as the share link's server answer gives them. */
typealias SharedOrderDetails = SharedOrderDetailsResponse
