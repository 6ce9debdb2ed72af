package app.di

import app.userdata.UserDataStore
import di.core.TypeToken

/**
 * UserDataStore token used by SolnoLioPresenterProvider.
 */
class UserDataStoreTypeToken : TypeToken<UserDataStore>() {
}
