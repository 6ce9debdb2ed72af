package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Same widened pair type as ViewModelMapEntryA; distinct only as a class.
 */
class ViewModelMapEntryE : TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
