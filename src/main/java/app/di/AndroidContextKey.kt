/*
 * Type key for Android Context; it supplies the first OrderSoundPlayer argument in
 * ServiceBundleProvider.
 */
package app.di

import android.content.Context
import org.kodein.di.TypeReference

internal class AndroidContextKey : TypeReference<Context>()
