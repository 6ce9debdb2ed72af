package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Same generic type as ViewModelMapEntryA; distinct only as a class.
 */
class ViewModelMapEntryC : TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
