package app.di

import components.InjectedComponent
import di.core.TypeToken

/**
 * The subclass records InjectedComponent as a type argument that survives erasure.
 */
class InjectedComponentTypeToken : TypeToken<InjectedComponent>()
