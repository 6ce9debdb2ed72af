/*
 * A Kodein type reference that captures the set of class-and-factory pairs that
 * VersionServiceBinding reads.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

internal class ViewModelProviderSetToken :
    TypeReference<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
