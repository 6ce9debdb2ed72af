package app.di

import app.analytics.TypedListener
import di.core.TypeToken

/**
 * The subclass keeps the nested Map type argument, which plain class references lose to erasure.
 */
class TypedListenerMapTypeToken : TypeToken<TypedListener<Map<String, Any>>>()
