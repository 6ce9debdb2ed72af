/*
 * Checks Google Play for an update that may be installed in immediate mode and, when one exists,
 * starts that update flow. checkForUpdate asks Play only while the remote-config section is
 * enabled, records the outcome in the shared updateAvailable flag and then runs the caller's
 * callback, which reads the flag through isUpdateAvailable(). launchUpdate fetches the update info
 * again on its own and starts the immediate flow from the given activity only if the same
 * condition still holds.
 */
package inappupdate

import android.app.Activity
import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import java.lang.ref.WeakReference
import app.orderflow.data.DataSectionHolder

class InAppUpdateManager(
    private val context: Context,
    private val getInnAppUpdateRemoteConfigUseCase: DataSectionHolder
) {
    /**
     * Created on first use, without synchronization, so it should be touched from one thread.
     */
    private val appUpdateManager: AppUpdateManager by lazy(LazyThreadSafetyMode.NONE) {
        AppUpdateManagerFactory.create(context)
    }

    private var updateAvailable = false

    fun checkForUpdate(isUpdateAvailable: () -> Unit) {
        // A false or null section state skips the query entirely, and the callback is then never
        // invoked.
        if (getInnAppUpdateRemoteConfigUseCase.isSectionEnabled() == true) {
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener { handleUpdateInfo(isUpdateAvailable, it) }
                .addOnFailureListener { handleUpdateInfoFailure(isUpdateAvailable, it) }
        }
    }

    private fun handleUpdateInfo(isUpdateAvailable: () -> Unit, info: AppUpdateInfo) {
        // Both conditions must hold: an available update that does not allow IMMEDIATE leaves the
        // flag false.
        updateAvailable = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        isUpdateAvailable()
    }

    private fun handleUpdateInfoFailure(isUpdateAvailable: () -> Unit, e: Exception) {
        // The callback still runs on failure, so the caller is always released with a false flag.
        updateAvailable = false
        isUpdateAvailable()
    }

    private fun startUpdateFlow(activity: Activity, info: AppUpdateInfo) {
        // Any exception from reading the info or starting the flow is swallowed, leaving the flag
        // at whatever was last assigned.
        runCatching {
            val updateType = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            updateAvailable = updateType
            if (updateAvailable) {
                // The result comes back to the activity's result callback under
                // IN_APP_UPDATE_REQUEST_CODE.
                appUpdateManager.startUpdateFlowForResult(
                    info,
                    AppUpdateType.IMMEDIATE,
                    activity,
                    IN_APP_UPDATE_REQUEST_CODE
                )
            }
        }
    }

    fun launchUpdate(activity: Activity) {
        val weakRef = WeakReference(activity)
        // The success listener captures the activity strongly until Play answers.
        weakRef.get()?.run {
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener { startUpdateFlow(this, it) }
        }
    }

    fun isUpdateAvailable(): Boolean = updateAvailable

    companion object {
        private const val IN_APP_UPDATE_REQUEST_CODE = 6969
    }
}
