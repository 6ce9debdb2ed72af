package app.di

import app.userdata.UserDataStore
import org.kodein.di.TypeReference

/**
 * UserDataStore token used by TicketPresenterProvider.
 */
class UserDataStoreTypeTokenB : TypeReference<UserDataStore>() {
}
