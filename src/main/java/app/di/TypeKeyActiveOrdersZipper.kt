package app.di

import app.orders.history.ActiveOrdersZipper
import di.core.TypeToken

/**
 * Empty subclass keeping ActiveOrdersZipper in the signature as a lookup key.
 */
internal class TypeKeyActiveOrdersZipper : TypeToken<ActiveOrdersZipper>()
