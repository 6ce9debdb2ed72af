package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Same set type as other keys, kept distinct by its own class.
 */
internal class ViewModelSetTypeTokenD :
    TypeToken<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
