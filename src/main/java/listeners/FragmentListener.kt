package listeners

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsSink
import app.util3.Throttle
import mh.HostActivity

/**
 * The activity side of its fragments: the host's click filters, analytics and messages. The
 * fragment's own calls (HostActivity) go to these.
 */
interface FragmentListener : HostActivity, ErrorListener {

    val clicksFilter: Throttle

    val clicksFilterLong: Throttle

    val analyticsTracker: AnalyticsSink

    fun onFragmentAttached(fragment: Fragment)

    fun showLongMessage(@StringRes messageRes: Int)

    override fun clicksThrottle(): Throttle = clicksFilter

    override fun clicksThrottleLong(): Throttle = clicksFilterLong

    override fun analytics(): AnalyticsSink = analyticsTracker

    override fun inject(fragment: Fragment) = onFragmentAttached(fragment)

    override fun showDefaultError(throwable: Throwable) = defaultErrorHandle(throwable)

    override fun reportError(e: Throwable) = onError(e)

    override fun showWarning(@StringRes messageRes: Int) = showLongMessage(messageRes)
}
