package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Same pair type as ViewModelProviderTypeTokenA, but a separate key class.
 */
internal class ViewModelProviderTypeTokenB :
    TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
