package app.di

import app.carclass2.ActiveOrdersLoader
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is ActiveOrdersLoader.
 */
class ActiveOrdersLoaderTypeToken : TypeToken<ActiveOrdersLoader>()
