/*
 * Obtains the device's Firebase instance ID token and registers it with the current user's phone
 * number, unless notifications are already marked enabled, then sets that enabled flag. The
 * companion's start launches the service, as a foreground service on Android O and later, and
 * onCreate then posts a silent notification so the service can run in the foreground.
 * onHandleIntent only requests the token. Its success listener calls loadUser, whose user result
 * drives onUserLoaded. Both subscriptions are held in one shared composite.
 */
package ua.com.renritra.service.notification

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import app.user.sections.UserProvider
import com.google.firebase.iid.FirebaseInstanceId
import app.analytics.ChatListener
import app.ui.CrashlyticsLogger
import app.city2.User
import usecase.NotificationsEnabledUseCase
import usecase.SetFlagUseCase
import org.kodein.di.KodeinAware
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import ua.com.renritra.domain.util.error.EvrivelRegisterTokenException
import app.util3.addToComposite
import app.usecase2.RegisterDeviceUseCase
import app.usecase2.RegisterDeviceUseCase.RegisterDeviceParam

class RegistrationIntentService : IntentService("RegistrationIntentService"), KodeinAware {

    /**
     * Each property declared with instance below is resolved from this container when it is first
     * read.
     */
    override val kodein by closestKodein()

    private val disposables = CompositeDisposable()
    private val deviceUseCase by instance<RegisterDeviceUseCase>()
    private val getMeUseCase by instance<UserProvider>()
    private val setUserSubscribedUseCase by instance<SetFlagUseCase>()
    private val getUserSubscribedUseCase by instance<NotificationsEnabledUseCase>()
    private val definedEventsTracker by instance<ChatListener>()

    /**
     * This is a getter, so the flag is read again on every access, and each loaded user sees the
     * current value.
     */
    private val isRegistered get() = getUserSubscribedUseCase.getNotificationsEnabled()

    /**
     * Only a success listener is attached, so a failed token request is neither logged nor passed
     * on.
     */
    override fun onHandleIntent(intent: Intent?) {
        FirebaseInstanceId.getInstance()
                .instanceId
                .addOnSuccessListener { instanceIdResult ->
                    val token = instanceIdResult.token
                    Timber.d("FCM Registration Token: $token")
                    onTokenReceived(token)
                    // The tracker gets the token right after the user load is subscribed, without
                    // waiting for registration to finish.
                    definedEventsTracker.onMessage(token)
                }
    }

    override fun onCreate() {
        super.onCreate()
        // The service is started with startForegroundService on O+, so it has to go foreground
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel("push_registration_id", "Push Registration")
            // startForeground is called in onCreate so that the service is in the foreground
            // before any intent is handled.
            startForeground(7788, createForegroundNotification("push_registration_id"))
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createChannel(channelId: String, channelName: String) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // With IMPORTANCE_NONE and secret lockscreen visibility, the notification required by
        // startForeground is kept out of the user's view.
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE)
        channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
        notificationManager.createNotificationChannel(channel)
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createForegroundNotification(channelId: String): Notification = NotificationCompat.Builder(this, channelId).build()

    private fun onTokenReceived(token: String?) {
        // A null token ends the flow here, so no user is loaded and nothing is registered.
        token ?: return
        loadUser(token)
    }

    /**
     * The user lookup runs on the io scheduler. If it fails, the error is only logged, and neither
     * registration nor the flag change takes place.
     */
    private fun loadUser(token: String): Disposable = getMeUseCase.getUsers()
            .subscribeOn(Schedulers.io())
            .subscribe(
                    { user -> onUserLoaded(user, token) },
                    { e -> Timber.e("FCM Not registered\n${e.localizedMessage}") }
            )
            .addToComposite(disposables)

    private fun onUserLoaded(user: User, token: String) {
        // Once the flag is set, a repeated token delivery returns here and does not register the
        // device again.
        if (isRegistered) return
        Timber.i("FCM Registered, token = $token")
        // Spaces are removed, so a phone value of "12 34 56" is sent as "123456".
        val phoneNumber = user.phone.replace(" ", "")
        // The flag is set only when registration succeeds. A failure leaves the flag unchanged, so
        // a later start tries to register again.
        deviceUseCase.registerDevice(RegisterDeviceParam(token, phoneNumber))
                .subscribe(
                        { setUserSubscribedUseCase.setFlag(true) },
                        { e -> Timber.e("FCM App not registered\n${e.localizedMessage}") }
                )
                .addToComposite(disposables)
    }

    companion object {

        private fun startService(context: Context) {
            val intent = Intent(context, RegistrationIntentService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The service is started in the foreground on O and later, which matches the
                // startForeground call in onCreate.
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        fun start(context: Context) {
            // Any exception from starting the service is wrapped and logged here, and it is not
            // thrown to the caller.
            try {
                startService(context)
            } catch (e: Exception) {
                CrashlyticsLogger.logError(EvrivelRegisterTokenException(e))
            }
        }
    }
}
