/*
 * Retrofit endpoints for signing in, registering, phone codes and passwords. Password sign-in and
 * the two external-account calls return a Token as a Single. The other calls return a Completable
 * that only reports success or failure.
 */
package ua.com.renritra.base.data.remote.rest.api

import auth3.LoginRequest
import auth3.Token
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import ua.com.renritra.base.data.remote.rest.request.auth.ChangePasswordRequest
import ua.com.renritra.base.data.remote.rest.request.auth.RegisterRequest
import ua.com.renritra.base.data.remote.rest.request.auth.SendCodeRequest
import ua.com.renritra.data.remote.rest.request.auth.ResetPasswordRequest

/**
 * Apart from authGateway, which sends multipart parts, every call here posts or puts a JSON body.
 */
interface AuthApi {
    /**
     * Every field goes as its own multipart part; the two token lifetimes are left out of the
     * request when null.
     */
    @Multipart
    @POST("/api/v1/account/auth")
    fun authGateway(@Part("username") username: RequestBody,
                    @Part("password") password: RequestBody,
                    @Part("client_id") clientId: RequestBody,
                    @Part("client_secret") clientSecret: RequestBody,
                    @Part("grant_type") grantType: RequestBody,
                    @Part("access_token_lifetime_seconds") accessTokenLifetime: RequestBody?,
                    @Part("refresh_token_lifetime_seconds") refreshTokenLifetime: RequestBody?): Single<Token>

    /**
     * Registration returns no token, unlike socialRegister.
     */
    @POST("/api/v1/account/register")
    fun registration(@Body request: RegisterRequest): Completable

    @POST("/api/v1/phone/send-code")
    fun phoneVerification(@Body request: SendCodeRequest): Completable

    /**
     * Changing and resetting a password both use PUT, each with its own request type.
     */
    @PUT("/api/v1/account/change-password")
    fun changePassword(@Body request: ChangePasswordRequest): Completable

    @PUT("/api/v1/account/reset-password")
    fun resetPassword(@Body request: ResetPasswordRequest): Completable

    /**
     * socialRegister and socialSignIn post the same LoginRequest and both answer a Token. Only the
     * path decides whether the call registers or signs in.
     */
    @POST("/api/v1/account-external/register")
    fun socialRegister(@Body request: LoginRequest): Single<Token>

    @POST("/api/v1/account-external/signin")
    fun socialSignIn(@Body request: LoginRequest): Single<Token>
}
