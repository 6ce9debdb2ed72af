/*
 * Kodein type key for android.content.Context, the same type that ContextToken2 names.
 */
package app.di

import android.content.Context
import org.kodein.di.TypeReference

internal class ContextToken22 : TypeReference<Context>()
