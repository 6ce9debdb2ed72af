package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Token for one pair widened to Class<out ViewModel> and () -> ViewModel.
 */
class ViewModelMapEntryA : TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
