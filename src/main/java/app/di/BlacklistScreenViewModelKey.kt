package app.di

import di.core.TypeToken
import ua.com.renritra.screen.sidebar.settings.blacklist.BlacklistScreenViewModel

/**
 * Key for the blacklist screen view model class and factory pair.
 */
class BlacklistScreenViewModelKey :
  TypeToken<Pair<Class<BlacklistScreenViewModel>, () -> BlacklistScreenViewModel>>()
