/*
 * Another token naming Android's Context, the same type as ContextTypeToken2.
 */
package app.di

import android.content.Context
import org.kodein.di.TypeReference

class ContextTypeTokenB : TypeReference<Context>() {
}
