/*
 * Captures the same class-and-factory pair type as ViewModelPairToken, but as a separate token
 * class.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

internal class ViewModelPairTokenOne : TypeReference<Pair<Class<out ViewModel>, () -> ViewModel>>()
