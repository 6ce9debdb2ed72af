/*
 * Checks for an app update through the Play Core AppUpdateManager and starts the immediate update
 * flow. checkInnAppUpdate does nothing unless its flag is true, and it acts only when an update is
 * available and immediate updates are allowed. onResumeUpdate starts the flow again when an update
 * the app triggered is still in progress. Both functions hold the activity weakly while the info
 * request is pending, then pass the result to launchUpdateFlow, which uses UPDATE_REQUEST_CODE.
 */
package ua.com.renritra.screen.flow.util

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.gms.tasks.Task
import java.lang.ref.WeakReference

/**
 * This is the request code passed to startUpdateFlowForResult; the activity's result handling must
 * use the same code to recognise the update result.
 */
const val UPDATE_REQUEST_CODE = 6969

fun checkInnAppUpdate(appUpdateManager: AppUpdateManager, context: Activity, innAppUpdateEnabled: Boolean) {
    if (innAppUpdateEnabled) {
        // The activity is held weakly so that the pending task callback does not keep a finished
        // activity alive.
        val activityReference = WeakReference(context)
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                launchUpdateFlow(
                    appUpdateManager,
                    appUpdateInfo,
                    activityReference
                )
            }
        }
    }
}

fun onResumeUpdate(appUpdateManager: AppUpdateManager, context: Activity) {
    val activityReference = WeakReference(context)
    val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
    appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            launchUpdateFlow(appUpdateManager, appUpdateInfo, activityReference)
        }
    }
}

// Starts the immediate update flow if the activity is still alive; failures are swallowed
private fun launchUpdateFlow(
    appUpdateManager: AppUpdateManager,
    appUpdateInfo: AppUpdateInfo?,
    activityReference: WeakReference<Activity>
) {
    val activity = activityReference.get()
    activity?.let {
        appUpdateInfo?.let { info ->
            runCatching {
                appUpdateManager.startUpdateFlowForResult(
                    info,
                    AppUpdateType.IMMEDIATE,
                    it,
                    UPDATE_REQUEST_CODE
                )
            }
        }
    }
}
