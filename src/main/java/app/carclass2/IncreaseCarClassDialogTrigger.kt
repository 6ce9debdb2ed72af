package app.carclass2

import app.analytics5.MapEventTracker
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import ua.com.renritra.domain.models.order.ordersettings.IncreaseCarClassDialogSettings

/**
 * Class which contains logic for showing increase car class dialog
 *
 * @param remoteConfigSection - Section which contains remote config logic
 * @param appSection - Section for work with local data
 * @param activeOrderEventUseCase - Interactor for work with analytics events
 */
class IncreaseCarClassDialogTrigger(
    private val remoteConfigSection: OrderFacade.OrderSettingsApi,
    private val appSection: OrderFacade.IncreaseCarClassApi,
    private val activeOrderEventUseCase: MapEventTracker
) {
    companion object {
        /**
         * Extra seconds after the remote timeout during which the dialog may still show.
         */
        private const val TIME_STABILITY_IN_SECOND = 5
    }

    /**
     * Method for check if we need to show increase dialog or not
     *
     * @param param - Data model which contains all necessary data for verification in a single pack
     */
    fun evaluateIncreaseDialog(param: Param): Single<Boolean> =
        Single.fromCallable {
            val economToStandardEnabled = remoteConfigSection.isEconomToStandardEnabled()
            // Get settings from local storage because we need to check if dialog is shown or not
            val currentOrderSettings = appSection.getDialogSettings(param.orderUid) ?: return@fromCallable false

            val isTimeValid = isTimeValid(currentOrderSettings)
            val isStatusValid = isStatusValid(param.orderStatus)
            // Try track analytics event depending on A/B test group
            tryTrackEvent(economToStandardEnabled, param, currentOrderSettings, isTimeValid, isStatusValid)

            // Checking if we need to show dialog
            if (!economToStandardEnabled || currentOrderSettings.dialogShowed || !isCarClassValid(param.carClass)) {
                return@fromCallable false
            }

            if (isTimeValid && isStatusValid) {
                // Marks the dialog as shown before returning true, so a later call for this order
                // returns false.
                updateLocalOrderSettings(currentOrderSettings)
                return@fromCallable true
            } else {
                return@fromCallable false
            }
        }

    /**
     * Method for verification if time is still valid for show dialog.
     *
     * @param orderSettings - Settings to check on data and time validity
     */
    private fun isTimeValid(orderSettings: IncreaseCarClassDialogSettings): Boolean {
        val orderTimeInMillis = orderSettings.timestamp
        val remoteTimeoutInSeconds =
            remoteConfigSection.economToStandardSetting
        val currentTimeInMillis = System.currentTimeMillis()

        val diff = currentTimeInMillis - orderTimeInMillis
        // Example: timeout 30 s gives a window of 30000..35000 ms after the stored timestamp, both
        // ends inclusive; earlier or later returns false.
        val timeoutWithStability = remoteTimeoutInSeconds * 1000 + TIME_STABILITY_IN_SECOND * 1000

        return diff in remoteTimeoutInSeconds * 1000..timeoutWithStability
    }

    /**
     * Method for tracking the class change event with the order id, car class and timeout
     * @param orderUid - order id
     * @param newClass - car class of the order
     */
    private fun trackClassChange(orderUid: String, newClass: String) {
        val remoteTimeoutInSeconds =
            remoteConfigSection.economToStandardSetting
        activeOrderEventUseCase.send(
            MapEventTracker.MapParams(
                event = "ab_class_change",
                paramsList = mapOf(
                    "group" to "b",
                    "order_id" to orderUid,
                    "product_code" to newClass,
                    "class_change_time" to remoteTimeoutInSeconds.toString()
                )
            )
        )
    }

    /**
     * Method for try track analytics event if the remote flag is disabled. Also change local settings after this when we send the event
     * @param shouldShowDialog - boolean flag from remote config
     * @param param - all current param about order status and car class
     * @param orderSettings - order settings - save from local and convert to object
     * @param isTimeExpired - boolean flag which marked as "true" if time is valid
     * @param isStatusChanged - boolean flag which marked as "true" if order status is valid
     */
    private fun tryTrackEvent(
        shouldShowDialog: Boolean,
        param: Param,
        orderSettings: IncreaseCarClassDialogSettings,
        isTimeExpired: Boolean,
        isStatusChanged: Boolean
    ) {
        // Tracks only when the flag is off; marking settings afterwards ensures the event is sent
        // once per order.
        if (!shouldShowDialog && isCarClassValid(param.carClass) &&
            !orderSettings.dialogShowed && isTimeExpired && isStatusChanged
        ) {
            trackClassChange(param.orderUid, param.carClass)
            updateLocalOrderSettings(orderSettings)
        }
    }

    /**
     * Method for update local settings - when user get necessary settings - change dialog flag to "true"
     * @param orderSettings - settings from local
     */
    private fun updateLocalOrderSettings(orderSettings: IncreaseCarClassDialogSettings) {
        val updatedSettings = orderSettings.copy(dialogShowed = true)

        appSection.saveDialogSettings(updatedSettings)
    }

    /**
     * Method for checking if class is econom or green because our dialog we need to show only for this classes
     * @param carClass - car class code which will be convert from user order
     */
    private fun isCarClassValid(carClass: String): Boolean {
        // Case-insensitive match is assumed from the true flag passed with each code.
        return carClass.equals("econom", true) ||
                carClass.equals("green", true)
    }

    /**
     * Method for order status verification. For show dialog - order status should be "processing"
     * @param status - status which will be convert from user order
     */
    private fun isStatusValid(status: String): Boolean {
        // Exact, case-sensitive match.
        return status == "processing"
    }

    data class Param(
        val orderUid: String,
        val carClass: String,
        val orderStatus: String
    )
}
