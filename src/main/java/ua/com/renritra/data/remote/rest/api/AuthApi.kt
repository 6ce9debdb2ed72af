/*
 * Declares Retrofit endpoints for account access: password login, registration, sending a phone
 * code, changing and resetting a password, and registering or signing in with an external account.
 * Login and both external-account calls yield a Token. The rest return Completable, which reports
 * only success or failure. Paths start with a slash, so Retrofit resolves them from the host root,
 * not from any path in the base URL.
 */
package ua.com.renritra.data.remote.rest.api

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import ua.com.renritra.data.remote.rest.request.auth.ChangePasswordRequest
import ua.com.renritra.data.remote.rest.request.auth.RegisterRequest
import ua.com.renritra.data.remote.rest.request.auth.ResetPasswordRequest
import ua.com.renritra.data.remote.rest.request.auth.SendCodeRequest
import ua.com.renritra.domain.models.auth.SocialAuthRequest
import ua.com.renritra.domain.models.auth.Token

interface AuthApi {
    @Multipart
    @POST("/api/v1/account/auth")
    fun authGateway(@Part("username") username: RequestBody,
                    @Part("password") password: RequestBody,
                    @Part("client_id") clientId: RequestBody,
                    @Part("client_secret") clientSecret: RequestBody,
                    @Part("grant_type") grantType: RequestBody): Single<Token>

    @POST("/api/v1/account/register")
    fun registration(@Body request: RegisterRequest): Completable

    @POST("/api/v1/phone/send-code")
    fun phoneVerification(@Body request: SendCodeRequest): Completable

    @PUT("/api/v1/account/change-password")
    fun changePassword(@Body request: ChangePasswordRequest): Completable

    @PUT("/api/v1/account/reset-password")
    fun resetPassword(@Body request: ResetPasswordRequest): Completable

    @POST("/api/v1/account-external/register")
    fun socialRegister(@Body request: SocialAuthRequest): Single<Token>

    @POST("/api/v1/account-external/signin")
    fun socialSignIn(@Body request: SocialAuthRequest): Single<Token>
}
