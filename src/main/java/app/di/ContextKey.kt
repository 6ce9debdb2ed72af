/*
 * Type token that lets Kodein bind or resolve the Android Context.
 */
package app.di

import android.content.Context
import org.kodein.di.TypeReference

class ContextKey : TypeReference<Context>()
