/*
 * Fifth of five identical tokens for a ViewModel class-and-factory pair, differing only by class.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

class ViewModelMapEntryE : TypeReference<Pair<Class<out ViewModel>, () -> ViewModel>>()
