package app.di

import app.ride2.MainScreenLoader
import di.core.TypeToken

/**
 * Captures MainScreenLoader as a reified type key for container lookups.
 */
internal class MainScreenLoaderToken : TypeToken<MainScreenLoader>()
