/*
 * Keeps the full generic TypedListener<Map<String, Any>> type at runtime for lookups.
 */
package app.di

import app.analytics.TypedListener
import org.kodein.di.TypeReference

class TypedListenerMapTypeToken : TypeReference<TypedListener<Map<String, Any>>>()
