package mh

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import analytics.IProxyAnalyticsProvider
import app.util3.Throttle
import ua.com.renritra.screen.base.ProgressableView

/**
 * What a fragment asks of the activity that hosts it.
 */
interface HostActivity : ProgressableView {

    fun clicksThrottle(): Throttle

    fun clicksThrottleLong(): Throttle

    fun analytics(): IProxyAnalyticsProvider

    fun inject(fragment: Fragment)

    fun showError(exception: Throwable)

    fun showDefaultError(throwable: Throwable)

    fun reportError(e: Throwable)

    fun showMessage(@StringRes messageRes: Int)

    fun showWarning(@StringRes messageRes: Int)
}
