package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Identical wildcard pair type. Only the class tells this token apart.
 */
class ViewModelMapTypeTokenNine : TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
