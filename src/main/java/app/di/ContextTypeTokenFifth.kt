/*
 * A token that keeps Context as a runtime type; LokaliseResourcesProvider resolves through it.
 */
package app.di

import android.content.Context
import org.kodein.di.TypeReference

class ContextTypeTokenFifth : TypeReference<Context>()
