package app.di

import androidx.lifecycle.ViewModel
import kotlin.Pair
import org.kodein.di.TypeReference

/**
 * Kodein key with the same single-factory-pair type as ViewModelProviderTypeToken.
 */
class ViewModelProviderTypeTokenSecond : TypeReference<Pair<Class<out ViewModel>, () -> ViewModel>>()
