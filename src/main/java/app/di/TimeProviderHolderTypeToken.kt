/*
 * Kodein type key that binds or retrieves TimeProviderHolder by its type.
 */
package app.di

import app.ride2.TimeProviderHolder
import org.kodein.di.TypeReference

class TimeProviderHolderTypeToken : TypeReference<TimeProviderHolder>()
