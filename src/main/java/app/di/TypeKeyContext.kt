/*
 * Type key for the Android Context, kept in the generic supertype.
 */
package app.di

import android.content.Context
import org.kodein.di.TypeReference

internal class TypeKeyContext : TypeReference<Context>()
