/*
 * Declares one Retrofit call that posts a TicketRequest and completes with no result.
 */
package ua.com.renritra.data.remote.rest.api

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import ua.com.renritra.data.models.ticket.TicketRequest

interface TicketsApi {
    @POST("/api/v1/tickets")
    fun sendTicket(@Body ticket: TicketRequest): Completable
}
