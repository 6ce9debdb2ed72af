package app.di

import app.orders.history.ActiveOrdersZipper
import di.core.TypeToken

/**
 * Captures ActiveOrdersZipper as a container lookup key via a generic subclass.
 */
class ActiveOrdersZipperTypeToken : TypeToken<ActiveOrdersZipper>()
