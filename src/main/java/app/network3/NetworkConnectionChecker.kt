/*
 * Estimates connection quality for SignalQualityProvider. On Wi-Fi it reports GOOD at once.
 * Otherwise it runs a blocking speed-test call on the IO scheduler and compares the elapsed time
 * with the response time the server reports. An IOException yields POOR. Nothing is cached, so
 * each subscription repeats the request.
 */
package app.network3

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.content.ContextCompat
import app.payment.model.SignalQuality
import app.payment.model.SignalQualityProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.io.IOException
import retrofit2.Response
import io.reactivex.rxjava3.schedulers.Schedulers
import ua.com.renritra.base.data.remote.rest.api.SpeedTestApi
import ua.com.renritra.base.data.remote.rest.response.SpeedTestResponse

class NetworkConnectionChecker(
    private val context: Context,
    private val api: SpeedTestApi
) : SignalQualityProvider {
    // The connection counts as good when the request finished faster than the time the server reports.
    private fun handleResponse(
        emitter: SingleEmitter<SignalQuality>,
        response: Response<SpeedTestResponse>,
        startTime: Long
    ) {
        // A non-2xx response counts as GOOD, not POOR, and so does an empty body.
        if (!response.isSuccessful) {
            emitter.onSuccess(SignalQuality.GOOD)
        } else {
            val body = response.body()
            if (body == null) {
                emitter.onSuccess(SignalQuality.GOOD)
            } else {
                // Example: a start time of 1000 and a current time of 1400 give 400; a reported
                // value of 500 yields GOOD, while 400 or less yields POOR.
                val requestTimeInMillis = System.currentTimeMillis() - startTime
                if (body.getResponseTime() > requestTimeInMillis) {
                    emitter.onSuccess(SignalQuality.GOOD)
                } else {
                    emitter.onSuccess(SignalQuality.POOR)
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun isWifiConnected(context: Context): Boolean {
        // A missing ConnectivityManager counts as not on Wi-Fi, which sends the check to the speed
        // test.
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java) ?: return false
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A null active network or null capabilities makes this false.
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        } else {
            connectivityManager.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
        }
    }

    override fun getSignalQuality(): Single<SignalQuality> {
        // Wi-Fi is checked when this method is called, not when the Single is subscribed.
        if (isWifiConnected(context)) return Single.just(SignalQuality.GOOD)
        return Single.create<SignalQuality> { emitter ->
            try {
                // The start time is taken right before execute(), so the measurement covers only
                // this blocking call; the blocking is why the Single subscribes on
                // Schedulers.io().
                val startTime = System.currentTimeMillis()
                val response = api.speedTest().execute()
                handleResponse(emitter, response, startTime)
            } catch (exception: IOException) {
                emitter.onSuccess(SignalQuality.POOR)
            }
        }.subscribeOn(Schedulers.io())
    }
}
