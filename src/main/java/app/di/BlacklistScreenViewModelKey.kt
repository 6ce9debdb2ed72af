/*
 * Kodein key for the BlacklistScreenViewModel class paired with its no-argument factory lambda.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.sidebar.settings.blacklist.BlacklistScreenViewModel

class BlacklistScreenViewModelKey :
  TypeReference<Pair<Class<BlacklistScreenViewModel>, () -> BlacklistScreenViewModel>>()
