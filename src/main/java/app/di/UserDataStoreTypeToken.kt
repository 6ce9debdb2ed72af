package app.di

import app.userdata.SendTicketUseCase
import org.kodein.di.TypeReference

/**
 * SendTicketUseCase token used by SolnoLioPresenterProvider.
 */
class UserDataStoreTypeToken : TypeReference<SendTicketUseCase>() {
}
