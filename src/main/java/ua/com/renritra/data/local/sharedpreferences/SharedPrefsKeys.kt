/*
 * Holds the string keys under which preference entries are stored, each constant naming one entry.
 * Readers and writers must use the same constant, and every key string here is distinct so that no
 * two entries overwrite each other.
 */
package ua.com.renritra.data.local.sharedpreferences

const val HIDDEN_PROMO_IDS_KEY = "hiddenPromoIds"

const val SESSION_KEY = "session"
/**
 * Renaming any of these string values leaves entries already saved under the old string unread, so
 * existing installs would lose those values.
 */
const val CITY_KEY = "city_v2"
const val USER_KEY = "user"
const val TOKEN_CORPORATE_KEY = "token_corporate"
const val TOKEN_CURRENT = "token_current"
const val KEY_APP_WAS_RATED = "appWasRated"
const val KEY_POOL_NOTIFICATION_SHOWN = "keyPoolNotificationShown"
const val KEY_AVAILABLE_PROMO_NOTIFICATION_SHOWN = "keyAvailablePromoNotificationShown"
const val KEY_RIDE_SOMEONE_ELSE_NOTIFICATION_SHOWN = "rideSomeoneElseNotificationShown"

const val HOLD_INFO_LAST_TIME_KEY = "holdInfoLastTime"
const val HOLD_INFO_DURATION_KEY = "holdInfoDuration"

const val TOKEN_KEY = "token"
const val DEVICE_TOKEN_KEY = "deviceToken"
const val DEVICE_APP_UID_KEY = "deviceAppUid"
/**
 * Separate from USER_LOCALE_KEY, which is the key SharedPreferencesProvider.locale reads and
 * setLocale writes.
 */
const val DEVICE_LOCALE_KEY = "deviceLocale"
const val KEY_BASE_URL = "appBaseUrl"
const val KEY_ANALYTICS_URL = "analyticsBaseUrl"

const val USER_ACQUAINTED_VERSION_KEY = "userAcquaintedVersion"
const val USER_LOCALE_KEY = "userLocale"

const val KEY_INVALID_CITY = "invalidCity"

const val KEY_FIRST_LAUNCH = "amplitude.firstlaunch"
const val KEY_LAST_COMPLETED_TRIP_ORDER_UID_KEY = "lastCompletedTripOrderUid"
const val LAST_SHOW_RATE_TRIP_ORDER_UID_KEY = "lastShowRateTripOrderUid"

const val KEY_WHAT_NEW_VERSION_SHOWN = "what_new.version.shown"
const val KEY_CANCELLATION_DATA = "keyCancellationData"
const val KEY_PRODUCTS_TO_LOWERCASE = "productsToLowercase"
const val KEY_FEEDBACK_ENABLED = "settings.feedback_enabled"
const val KEY_COVID_FREE_NOTIFICATION_SHOWN = "keyCovidFreeNotificationShown"
const val KEY_RIDE_SOMEONE_ELSE_DISABLED = "rideSomeoneElseDisabled"
const val KEY_CITIES = "cities"
const val KEY_ONBOARDING_SHOWN = "onboarding.shown"
/**
 * Written together by saveFeedbackIdAndTime; an empty id string under this key means no id.
 */
const val FEEDBACK_ID_KEY = "feedbackId"
const val FEEDBACK_ID_TIME_KEY = "feedbackIdTime"
const val KEY_ORDER_FLOW_OPEN_TIMES = "orderFlowOpenTimes"
