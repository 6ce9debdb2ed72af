/*
 * Type token for a set of ViewModel Class and factory pairs.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

class ViewModelSetTypeTokenFive : TypeReference<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
