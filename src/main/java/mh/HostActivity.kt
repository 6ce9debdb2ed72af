/*
 * Gives hosted fragments the activity's click throttles, analytics, injection, and error and
 * message display; FragmentListener maps seven of these onto its own members.
 */
package mh

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsSink
import app.util3.Throttle
import ua.com.renritra.screen.base.ProgressableView

/**
 * What a fragment asks of the activity that hosts it.
 */
interface HostActivity : ProgressableView {

    fun clicksThrottle(): Throttle

    fun clicksThrottleLong(): Throttle

    fun analytics(): AnalyticsSink

    fun inject(fragment: Fragment)

    /**
     * FragmentListener satisfies this through ErrorListener's showError, which has the same
     * signature.
     */
    fun showError(exception: Throwable)

    fun showDefaultError(throwable: Throwable)

    fun reportError(e: Throwable)

    fun showMessage(@StringRes messageRes: Int)

    fun showWarning(@StringRes messageRes: Int)
}
