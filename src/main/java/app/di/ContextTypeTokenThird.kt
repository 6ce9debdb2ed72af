/*
 * A token that keeps Context as a runtime type; ResourceDateFormatterFactory resolves through it.
 */
package app.di

import android.content.Context
import org.kodein.di.TypeReference

class ContextTypeTokenThird : TypeReference<Context>()
