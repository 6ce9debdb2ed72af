package app.di

import androidx.lifecycle.ViewModel
import kotlin.Pair
import org.kodein.di.TypeReference

/**
 * Kodein key with the same set-of-view-model-factory-pairs type as ViewModelProviderSetTypeToken.
 */
class ViewModelProviderSetTypeTokenEighth : TypeReference<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
