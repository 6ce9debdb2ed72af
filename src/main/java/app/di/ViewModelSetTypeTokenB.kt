package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Another key with the same set type; lookup depends on the key class.
 */
internal class ViewModelSetTypeTokenB :
    TypeToken<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
