package app.di

import app.analytics.TypedListener
import di.core.TypeToken

/**
 * Describes the same TypedListener of Map type as TypedListenerMapTypeToken.
 */
class TypedListenerMapTypeTokenAlt : TypeToken<TypedListener<Map<String, Any>>>()
