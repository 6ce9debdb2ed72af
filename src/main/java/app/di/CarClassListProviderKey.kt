/*
 * Kodein type key capturing CarClassListProvider for explicit TT-based instance lookups.
 */
package app.di

import app.carclass2.CarClassListProvider
import org.kodein.di.TypeReference

internal class CarClassListProviderKey : TypeReference<CarClassListProvider>()
