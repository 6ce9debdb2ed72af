// Stands in for the Facebook Android SDK's LoginManager (com.facebook.login), which this build does
// not take. No Facebook app can be reached here, so a login request ends as if the rider closed the
// Facebook dialog: the registered callback gets onCancel when the login result comes back.
package com.facebook.login

import android.app.Activity
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.CallbackManagerImpl
import com.facebook.FacebookCallback

class LoginManager private constructor() {

    private var callback: FacebookCallback<LoginResult>? = null

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>) {
        this.callback = callback
        (callbackManager as? CallbackManagerImpl)?.registerCallback(LOGIN_REQUEST_CODE) { resultCode, _ ->
            onLoginResult(resultCode)
        }
    }

    fun unregisterCallback(callbackManager: CallbackManager?) {
        callback = null
    }

    fun logInWithReadPermissions(fragment: Fragment, permissions: Collection<String>) {
        onLoginResult(Activity.RESULT_CANCELED)
    }

    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>) {
        onLoginResult(Activity.RESULT_CANCELED)
    }

    fun logOut() {
        AccessToken.setCurrentAccessToken(null)
    }

    private fun onLoginResult(resultCode: Int) {
        val token = AccessToken.getCurrentAccessToken()
        if (resultCode == Activity.RESULT_OK && token != null) {
            callback?.onSuccess(LoginResult(token, emptySet(), emptySet()))
        } else {
            callback?.onCancel()
        }
    }

    companion object {
        private const val LOGIN_REQUEST_CODE = 64206

        private val loginManager by lazy { LoginManager() }

        @JvmStatic
        fun getInstance(): LoginManager = loginManager
    }
}
