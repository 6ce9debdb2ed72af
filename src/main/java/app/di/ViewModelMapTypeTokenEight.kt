/*
 * Type token for a pair of a ViewModel subclass Class and its factory.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

class ViewModelMapTypeTokenEight : TypeReference<Pair<Class<out ViewModel>, () -> ViewModel>>()
