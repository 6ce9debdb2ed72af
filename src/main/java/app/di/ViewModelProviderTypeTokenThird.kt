package app.di

import androidx.lifecycle.ViewModel
import cb.Pair
import di.core.TypeToken

/**
 * Same pair shape as the other ViewModelProvider tokens; only its class identity sets it apart.
 */
class ViewModelProviderTypeTokenThird : TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
