package app.di

import di.core.TypeToken
import ua.com.renritra.screen.sidebar.history.ArchiveViewModel

/**
 * Key matching the pair returned by ArchiveViewModelProvider.
 */
class ArchiveViewModelKey :
  TypeToken<Pair<Class<ArchiveViewModel>, () -> ArchiveViewModel>>()
