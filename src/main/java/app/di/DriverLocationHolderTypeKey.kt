package app.di

import app.geo2.DriverLocationHolder
import di.core.TypeToken

/**
 * Injection key under which DriverLocationHolder is bound and looked up.
 */
class DriverLocationHolderTypeKey : TypeToken<DriverLocationHolder>()
