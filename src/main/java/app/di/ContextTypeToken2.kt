/*
 * Captures Android's Context as a runtime type for Kodein lookups.
 */
package app.di

import android.content.Context
import org.kodein.di.TypeReference

class ContextTypeToken2 : TypeReference<Context>() {
}
