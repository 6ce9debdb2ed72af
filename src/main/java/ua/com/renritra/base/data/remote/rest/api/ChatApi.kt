/*
 * Retrofit endpoints for a chat that is keyed by order uid and driver id, which every path
 * carries. The messages path takes POST to add a message, PUT to change the status of a list of
 * messages, and GET to read a page.
 */
package ua.com.renritra.base.data.remote.rest.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.renritra.base.data.remote.rest.request.chat.ChangeMessageListStatusRequest
import ua.com.renritra.base.data.remote.rest.request.chat.ChatMessageRequest
import ua.com.renritra.base.data.remote.rest.response.chat.ChatMessageListResponse
import ua.com.renritra.base.data.remote.rest.response.chat.HasUnreadMessagesResponse

/**
 * The chat between the rider and the driver of one order.
 */
interface ChatApi {
    /**
     * This POST sends no body: the order uid and driver id in the path are all the server gets.
     */
    @POST("/api/v1/orders/{uid}/chats/{driverId}")
    fun createChat(@Path("uid") orderUid: String, @Path("driverId") driverId: String): Completable

    @POST("/api/v1/orders/{uid}/chats/{driverId}/messages")
    fun sendMessage(@Path("uid") orderUid: String,
                    @Path("driverId") driverId: String,
                    @Body chatMessageRequest: ChatMessageRequest): Completable

    /**
     * A single request changes the status of a list of messages, as given in
     * ChangeMessageListStatusRequest.
     */
    @PUT("/api/v1/orders/{uid}/chats/{driverId}/messages")
    fun updateMessagesStatus(@Path("uid") orderUid: String,
                             @Path("driverId") driverId: String,
                             @Body changeMessageListStatusRequest: ChangeMessageListStatusRequest): Completable

    /**
     * page and limit go into the query. For example, 2 and 20 give ?page=2&limit=20 after the
     * messages path.
     */
    @GET("/api/v1/orders/{uid}/chats/{driverId}/messages")
    fun getMessages(@Path("uid") orderUid: String,
                    @Path("driverId") driverId: String,
                    @Query("page") page: Int,
                    @Query("limit") limit: Int): Single<ChatMessageListResponse>

    /**
     * The answer is a HasUnreadMessagesResponse model rather than a bare Boolean.
     */
    @GET("/api/v1/orders/{uid}/chats/{driverId}/unread")
    fun hasUnreadMessages(@Path("uid") orderUid: String, @Path("driverId") driverId: String): Single<HasUnreadMessagesResponse>
}
