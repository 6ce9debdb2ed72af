/*
 * Hosts a sign-in flow that starts on EnterPhoneFragment inside flContainer, relying on
 * AuthActivity for its setup and viewModel; once updateUserLocale2 runs, it records the sign-in,
 * returns RESULT_OK to the caller and closes.
 */
package ua.com.renritra.screen.auth.corporate

import android.app.Activity
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import viewutils.replaceOrAddFragment
import app.auth.forgotpassword.EnterPhoneFragment
import ua.com.renritra.R
import ua.com.renritra.screen.auth.AuthActivity

@StabilityInferred(parameters = 0)
class AuthWrapperActivity : AuthActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops when super.onCreate has already begun finishing the activity, so no fragment is
        // attached to a closing screen.
        if (isFinishing) return
        supportActionBar?.hide()
        // A null bundle means a fresh start; after recreation the restored fragment is kept
        // instead of being added twice.
        if (savedInstanceState == null) {
            supportFragmentManager.replaceOrAddFragment(
                EnterPhoneFragment(),
                containerId = R.id.flContainer,
                withTransitions = false
            )
        }
    }

    // Reports the successful sign-in and closes with RESULT_OK.
    override fun updateUserLocale2() {
        viewModel.trackSignEvent("Sign In Success")
        setResult(Activity.RESULT_OK)
        finish()
    }
}
