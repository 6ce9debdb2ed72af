/*
 * Hosts the corporate-account sign-in by showing EnterEmailFragment built with newInstance(true)
 * in flContainer; once updateUserLocale2 runs, it records the sign-in, returns RESULT_OK to the
 * caller and finishes.
 */
package ua.com.renritra.screen.auth.corporate

import android.app.Activity
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import viewutils.replaceOrAddFragment
import app.auth.forgotpassword.EnterEmailFragment
import ua.com.renritra.R
import ua.com.renritra.screen.auth.AuthActivity

@StabilityInferred(parameters = 0)
class EnterCorporateAccountActivity : AuthActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // Adds the fragment only on a fresh start, so after recreation the restored one stays in
        // place.
        if (savedInstanceState == null) {
            supportFragmentManager.replaceOrAddFragment(
                EnterEmailFragment.newInstance(true),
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
