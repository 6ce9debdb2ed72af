/*
 * Kodein type key for android.content.Context, the same type that ContextToken22 and ContextToken3
 * name.
 */
package app.di

import android.content.Context
import org.kodein.di.TypeReference

internal class ContextToken2 : TypeReference<Context>()
