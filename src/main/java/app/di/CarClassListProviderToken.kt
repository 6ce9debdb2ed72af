/*
 * Kodein type key for CarClassListProvider; OrderScreenLoaderProvider resolves its second argument
 * through it.
 */
package app.di

import app.carclass2.CarClassListProvider
import org.kodein.di.TypeReference

internal class CarClassListProviderToken : TypeReference<CarClassListProvider>()
