package app.di

import app.carclass2.ActiveOrdersLoader
import di.core.TypeToken

/**
 * Empty subclass keeping ActiveOrdersLoader in the signature as a lookup key.
 */
internal class TypeKeyActiveOrdersLoader : TypeToken<ActiveOrdersLoader>()
