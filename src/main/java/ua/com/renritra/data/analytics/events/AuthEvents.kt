/*
 * Names the sign-in, sign-up, token and logout events. Values mix spaced phrases with joined
 * words, and each string is sent exactly as written.
 */
package ua.com.renritra.data.analytics.events

object AuthEvents {

    // SIGN IN
    const val LOGIN_SCREEN_SHOWN = "LoginScreenShown"
    const val PHONE_SIGN_IN_NEXT = "Phone Sign In Next"
    const val PHONE_SIGN_IN_SUCCESS = "Phone Sign In Success"
    const val EMAIL_SIGN_IN = "Email Sign In"
    const val EMAIL_SIGN_IN_SUCCESS = "Email Sign In Success"
    const val SOCIAL_SIGN_IN_SUCCESS = "Social Sign In Success"
    const val FACEBOOK_SIGN_IN = "Facebook Sign In"
    const val GOOGLE_SIGN_IN = "Google Sign In"
    const val PHONE_SIGN_IN_REMIND_PASSWORD = "Phone Sign In Remind Password"
    /**
     * The value names a settings sign-out button click rather than repeating the constant's name,
     * so the recorded event is SettingsScreenSignOutButtonClick.
     */
    const val LOGOUT = "SettingsScreenSignOutButtonClick"


    // SIGN UP
    const val PHONE_SIGN_UP_CONFIRM_NUMBER_SCREEN = "Phone Sign Up Confirm Number Screen"
    const val PHONE_SIGN_UP_CONFIRM_NUMBER_NEXT = "Phone Sign Up Confirm Number Next"
    const val PHONE_SIGN_UP_CONFIRM_NUMBER_RESEND_CODE = "Phone Sign Up Confirm Number Resend Code"

    const val PHONE_SIGN_UP_SUCCESS = "Phone Sign Up Success"
    const val SOCIAL_SIGN_UP_SUCCESS = "Social Sign Up Success"

    /**
     * Recorded as ForceLogout, and as with LOGOUT, renaming the constant leaves the sent value
     * unchanged.
     */
    const val REFRESH_TOKEN_EXPIRED = "ForceLogout"
    const val TOKEN_REFRESH_FAILED = "TokenRefreshFailed"

    const val SOMETHING_WRONG_LOGIN = "SomethingWrongLogin"

    // SECOND ACCOUNT
    const val SECOND_ACCOUNT_LOGIN = "SecondAccountLogin"

}
