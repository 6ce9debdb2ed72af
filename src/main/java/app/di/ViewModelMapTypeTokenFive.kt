package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Each identical subclass is a separate class, so its key can be told apart from the others.
 */
class ViewModelMapTypeTokenFive : TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
