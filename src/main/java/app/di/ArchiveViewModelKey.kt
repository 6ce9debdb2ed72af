/*
 * Kodein key for the ArchiveViewModel class paired with its factory lambda.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.sidebar.history.ArchiveViewModel

class ArchiveViewModelKey :
  TypeReference<Pair<Class<ArchiveViewModel>, () -> ArchiveViewModel>>()
