package app.di

import app.userprefs.RemotePreferenceFetcher
import di.core.TypeToken

/**
 * Captures RemotePreferenceFetcher as a container lookup key via a generic subclass.
 */
class RemotePreferenceFetcherTypeToken : TypeToken<RemotePreferenceFetcher>()
