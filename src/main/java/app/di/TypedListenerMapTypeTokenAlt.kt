/*
 * A second token that yields the same generic listener type as TypedListenerMapTypeToken.
 */
package app.di

import app.analytics.TypedListener
import org.kodein.di.TypeReference

class TypedListenerMapTypeTokenAlt : TypeReference<TypedListener<Map<String, Any>>>()
