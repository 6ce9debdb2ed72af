/*
 * Forwards a ticket to the city repository's sendTicket and returns that Completable unchanged.
 */
package app.userdata

import app.payment.model.AppRepository
import app.ticket.Ticket
import io.reactivex.rxjava3.core.Completable

open class SendTicketUseCase(private val userDataSection: AppRepository.CityRepository) {

	open fun observeUserData(param: Ticket): Completable {
		return userDataSection.sendTicket(param)
	}
}
