package app.di

import app.drawer.DriverButtonProvider
import di.core.TypeToken

/**
 * Keeps DriverButtonProvider as a type argument that can be read at runtime.
 */
class DriverButtonProviderTypeToken : TypeToken<DriverButtonProvider>()
