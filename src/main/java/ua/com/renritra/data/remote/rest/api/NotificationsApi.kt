/*
 * Declares Retrofit endpoints to subscribe and unsubscribe for notifications and to report a push
 * event. All three return Completable, so callers receive no response body.
 */
package ua.com.renritra.data.remote.rest.api

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import ua.com.renritra.data.remote.rest.request.notifications.LogoutRequest
import ua.com.renritra.data.remote.rest.request.notifications.PushEventRequest
import ua.com.renritra.data.remote.rest.request.notifications.SubscribeNotificationsRequest

interface NotificationsApi {
    @POST("/api/v1/notifications/subscribe")
    fun subscribeNotifications(@Body request: SubscribeNotificationsRequest): Completable

    @POST("/api/v1/notifications/unsubscribe")
    fun unsubscribeNotifications(@Body request: LogoutRequest): Completable

    /**
     * uid fills the {uid} segment of the path. The event data travels in the PushEventRequest
     * body.
     */
    @PUT("/api/v1/notifications/{uid}")
    fun pushViewed(@Path("uid") uid: String, @Body request: PushEventRequest): Completable
}
