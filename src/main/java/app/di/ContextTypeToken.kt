/*
 * Subclassing TypeReference keeps Context as a runtime type for container lookups.
 */
package app.di

import android.content.Context
import org.kodein.di.TypeReference

class ContextTypeToken : TypeReference<Context>()
