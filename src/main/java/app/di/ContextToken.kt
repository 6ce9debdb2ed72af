/*
 * Base Kodein type key whose type argument is android.content.Context.
 */
package app.di

import android.content.Context
import org.kodein.di.TypeReference

class ContextToken : TypeReference<Context>()
