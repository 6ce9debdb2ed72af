/*
 * A single Retrofit endpoint that posts a support ticket and completes without a body.
 */
package ua.com.renritra.base.data.remote.rest.api

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import support.TicketRequest

interface TicketsApi {
    @POST("/api/v1/tickets")
    fun sendTicket(@Body ticket: TicketRequest): Completable
}
