/*
 * Shows one onboarding page from a UIWizardItem stored in the fragment arguments, together with
 * its position and the total page count. Create the fragment through getInstance, because getItem,
 * getPosition and getCount force-unwrap the arguments. Only the last page connects the info view's
 * finish action to onFinishClick, and only if the host activity implements OnboardingPageListener.
 */
package ua.com.renritra.screen.info

import android.os.Bundle
import android.view.View
import ua.com.renritra.R
import ua.com.renritra.interfaces.OnboardingPageListener
import ua.com.renritra.models.UIWizardItem
import ua.com.renritra.screen.base.BaseFragment
import ua.com.renritra.util.bundle.wizardItem
import ua.com.renritra.util.bundle.setWizardItem
import ua.com.renritra.view.emptyview.OnboardingInfoView

class OnboardingPageFragment : BaseFragment(R.layout.fragment_onboarding_page) {

    companion object {
        fun getInstance(uiWizardItem: UIWizardItem, position: Int, count: Int): OnboardingPageFragment {
            return OnboardingPageFragment().apply {
                arguments = Bundle().apply {
                    setWizardItem(uiWizardItem)
                    putInt("POSITION", position)
                    putInt("COUNT", count)
                }
            }
        }

        fun getPosition(args: Bundle?): Int = args!!.getInt("POSITION")

        fun getCount(args: Bundle?): Int = args!!.getInt("COUNT")
    }

    private val callback: OnboardingPageListener? by lazy(LazyThreadSafetyMode.NONE) { activity as? OnboardingPageListener }

    private fun getItem(): UIWizardItem = arguments!!.wizardItem!!

    /**
     * For position 2 and count 3 this returns true; for position 0 it returns false.
     */
    private fun isLastPage(): Boolean = arguments.run { getPosition(this) == getCount(this) - 1 }

    /**
     * view!! expects the view to exist, which is true when this is called from onViewCreated.
     */
    private fun initViews() = with(view!!) {
        findViewById<OnboardingInfoView>(R.id.infoView).infoModel = getItem()
        if (isLastPage()) {
            findViewById<OnboardingInfoView>(R.id.infoView).setFinishListener { callback?.onFinishClick() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
