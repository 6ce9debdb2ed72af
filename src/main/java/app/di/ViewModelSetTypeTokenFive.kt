package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * A set token. Its type matches the other set tokens, but its class does not.
 */
class ViewModelSetTypeTokenFive : TypeToken<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
