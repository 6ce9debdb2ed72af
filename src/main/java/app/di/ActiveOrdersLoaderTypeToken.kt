package app.di

import app.carclass2.ActiveOrdersLoader
import di.core.TypeToken

/**
 * Type key for ActiveOrdersLoader, built by ProvideActiveOrdersLoader.
 */
class ActiveOrdersLoaderTypeToken : TypeToken<ActiveOrdersLoader>()
