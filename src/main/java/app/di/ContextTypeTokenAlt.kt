/*
 * A second token that yields the same Context runtime type as ContextTypeToken.
 */
package app.di

import android.content.Context
import org.kodein.di.TypeReference

class ContextTypeTokenAlt : TypeReference<Context>()
