package app.di

import app.userdata.SendTicketUseCase
import org.kodein.di.TypeReference

/**
 * SendTicketUseCase token used by TicketPresenterProvider.
 */
class UserDataStoreTypeTokenB : TypeReference<SendTicketUseCase>() {
}
