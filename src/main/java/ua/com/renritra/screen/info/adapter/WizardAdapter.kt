/*
 * Supplies the pages of a pager: each position builds an onboarding page fragment from its item,
 * passing the index and the total count so the page knows where it sits.
 */
package ua.com.renritra.screen.info.adapter

import androidx.fragment.app.FragmentManager
import ua.com.renritra.models.UIWizardItem
import ua.com.renritra.screen.info.OnboardingPageFragment
import ua.com.renritra.uicomponents.views.base.pager.BasePagerAdapter

class WizardAdapter(fragmentManager: FragmentManager) : BasePagerAdapter<UIWizardItem>(fragmentManager) {
    override fun getItem(position: Int): OnboardingPageFragment =
        OnboardingPageFragment.getInstance(getItems()[position], position, count)
}
