/*
 * Sends a support ticket through the user data section and returns that section's Completable
 * unchanged; the class and execute are open to overriding.
 */
package ua.com.renritra.domain.usecase.ticket

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.tickets.Ticket
import ua.com.renritra.domain.usecase.base.UseCase

open class SendTicketUseCase(private val userDataSection: DataSource.UserDataSection)
    : UseCase.CompletableUseCaseWithParams<Ticket> {
    override fun execute(param: Ticket): Completable {
        return userDataSection.sendTicket(param)
    }

}
