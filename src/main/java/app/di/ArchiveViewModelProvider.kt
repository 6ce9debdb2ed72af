package app.di

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.sidebar.history.ArchiveViewModel

/**
 * Maps a provider scope to the archive view model class paired with a lazy factory.
 */
class ArchiveViewModelProvider :
  (
    NoArgSimpleBindingKodein<*>
  ) -> Pair<Class<ArchiveViewModel>, () -> ArchiveViewModel> {

  override fun invoke(
    provider: NoArgSimpleBindingKodein<*>
  ): Pair<Class<ArchiveViewModel>, () -> ArchiveViewModel> {
    // Pairs the view model class with a factory that resolves its dependency by its type token.
    return ArchiveViewModel::class.java to {
      // The single dependency is resolved each time the factory runs.
      provider.run { ArchiveViewModel(Instance(TT(TripTypeToken()), null)) }
    }
  }
}
