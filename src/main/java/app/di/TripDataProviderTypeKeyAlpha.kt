package app.di

import app.source.TripDataProvider
import org.kodein.di.TypeReference

/**
 * One of three TripDataProvider keys; each subclass is a separate key.
 */
class TripDataProviderTypeKeyAlpha : TypeReference<TripDataProvider>()
