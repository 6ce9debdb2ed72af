/*
 * A token that keeps Context as a runtime type; InAppUpdateManagerFactory resolves through it.
 */
package app.di

import android.content.Context
import org.kodein.di.TypeReference

class ContextSingletonTokenB : TypeReference<Context>()
