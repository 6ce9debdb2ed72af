/*
 * Second Kodein type key for android.content.Context, alongside ContextToken.
 */
package app.di

import android.content.Context
import org.kodein.di.TypeReference

class ContextAltToken : TypeReference<Context>()
