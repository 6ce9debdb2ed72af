/*
 * Captures ActiveOrdersLoader as a runtime generic type by subclassing TypeReference.
 */
package app.di

import app.carclass2.ActiveOrdersLoader
import org.kodein.di.TypeReference

internal class TypeKeyActiveOrdersLoader : TypeReference<ActiveOrdersLoader>()
