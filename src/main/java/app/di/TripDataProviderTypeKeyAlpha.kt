package app.di

import app.source.TripDataProvider
import di.core.TypeToken

/**
 * One of three TripDataProvider keys; each subclass is a separate key.
 */
class TripDataProviderTypeKeyAlpha : TypeToken<TripDataProvider>()
