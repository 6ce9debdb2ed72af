package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * The generic pair type is fixed here, so it survives erasure.
 */
class ViewModelMapTypeTokenTwelve : TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
