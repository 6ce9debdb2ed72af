package app.di

import app.source.TripDataProvider
import di.core.e0_2

/**
 * The subclass fixes TripDataProvider as the type argument; changing the import changes the type
 * it carries.
 */
class TypeTokenAd : e0_2<TripDataProvider>()
