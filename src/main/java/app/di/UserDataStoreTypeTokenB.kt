package app.di

import app.userdata.UserDataStore
import di.core.TypeToken

/**
 * UserDataStore token used by TicketPresenterProvider.
 */
class UserDataStoreTypeTokenB : TypeToken<UserDataStore>() {
}
