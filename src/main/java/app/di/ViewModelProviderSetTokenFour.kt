/*
 * Captures the same set-of-pairs type as ViewModelProviderSetToken, but as a separate token class.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

internal class ViewModelProviderSetTokenFour :
    TypeReference<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
