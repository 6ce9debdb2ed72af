package app.di

import di.core.TypeToken
import services.InjectedService

/**
 * The subclass keeps InjectedService as a type argument that can be read at runtime.
 */
class InjectedServiceTypeToken : TypeToken<InjectedService>()
