/*
 * Entry activity that shows the splash screen, runs the first-launch step, then opens either the
 * main or the authorization screen and closes itself. Dependencies come from the nearest Kodein
 * container.
 */
package ua.com.renritra.screen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.navigation.ActivityNavigator
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import ua.com.renritra.domain.usecase.analytics.amplitude.FirstLaunchEventUseCase
import ua.com.renritra.domain.contract.DataSource

class StartActivity : AppCompatActivity(), KodeinAware {

    override val kodein: Kodein by closestKodein()

    /**
     * Resolved on first access, so it is first read during openStartScreen.
     */
    private val authSection: DataSource.AuthSection by instance()
    private val firstLaunchUseCase: FirstLaunchEventUseCase by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate, before any screen is opened.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // Runs before navigation, so the first-launch step is done before the next screen starts.
        runStartupTasks()
        openStartScreen()
    }

    private fun runStartupTasks() {
        firstLaunchUseCase.execute()
    }

    // Authorized users go straight to the main screen, others to authorization
    private fun openStartScreen() {
        when {
            // The intent's data URI is passed only to the main screen; both branches pass the
            // extras.
            authSection.isAuthorized() -> ActivityNavigator.openMain(this, uri = intent.data, bundle = intent.extras)
            else -> ActivityNavigator.openAuth(this, intent.extras)
        }
        // Finishing keeps this activity off the back stack, so Back does not return to the splash.
        finish()
    }
}
