/*
 * Generic subclass that keeps ActiveOrdersLoader as a runtime Kodein type key.
 */
package app.di

import app.carclass2.ActiveOrdersLoader
import org.kodein.di.TypeReference

class ActiveOrdersLoaderTypeToken : TypeReference<ActiveOrdersLoader>()
