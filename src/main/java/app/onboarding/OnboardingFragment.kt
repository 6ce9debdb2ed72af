/*
 * A single onboarding page that shows one wizard item in an OnboardingInfoView and forwards the
 * finish action to the host activity only on the final page. newInstance packs the item, the page
 * index and the page total into the fragment arguments. Once the view exists, the page reads them
 * back and compares the index with the total minus one to decide whether it is the last page.
 */
package app.onboarding

import android.os.Bundle
import android.view.View
import kh.BaseFragment
import app.di.ViewIds
import app.host.OnboardingHost
import app.intent.getWizardItem
import app.intent.putWizardItem
import app.order.ui.WizardItem
import ua.com.renritra.R
import ua.com.renritra.view.emptyview.OnboardingInfoView

class OnboardingFragment: BaseFragment(R.layout.fragment_onboarding_page) {

    companion object {

        private const val POSITION = "POSITION"
        private const val COUNT = "COUNT"

        fun newInstance(uiWizardItem: WizardItem, position: Int, count: Int): OnboardingFragment {
            val fragment = OnboardingFragment()
            with(Bundle()) {
                putWizardItem(uiWizardItem)
                putInt(POSITION, position)
                putInt(COUNT, count)
                fragment.arguments = this
            }
            return fragment
        }

        /**
         * The !! throws if the fragment has no arguments, and a missing key reads as 0.
         */
        fun getCount(bundle: Bundle?): Int = bundle!!.getInt(COUNT)

        fun getPosition(bundle: Bundle?): Int = bundle!!.getInt(POSITION)

    }

    /**
     * The host is resolved once, on first use. If the activity is not an OnboardingHost it stays
     * null and finish taps do nothing.
     */
    private val listenerLazy =
        lazy(LazyThreadSafetyMode.NONE) { activity as? OnboardingHost }
    private val host: OnboardingHost?
        get() = listenerLazy.value

    private val argumentWizardItem: WizardItem
        get() = requireArguments().getWizardItem()!!

    private val isLastPage: Boolean
        get() {
            val arguments = arguments
            // For example, position 2 with count 3 gives 2 == 2, so the third of three pages gets
            // the finish listener.
            return getPosition(arguments) == getCount(arguments) - 1
        }

    private fun setupContent() {
        requireView().findViewById<OnboardingInfoView>(ViewIds.onboardingInfoView).apply {
            infoModel = argumentWizardItem
            if (isLastPage) {
                setFinishListener {
                    host?.onFinish()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
    }

}
