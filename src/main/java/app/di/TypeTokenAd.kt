package app.di

import app.source.TripDataProvider
import org.kodein.di.TypeReference

/**
 * The subclass fixes TripDataProvider as the type argument; changing the import changes the type
 * it carries.
 */
class TypeTokenAd : TypeReference<TripDataProvider>()
