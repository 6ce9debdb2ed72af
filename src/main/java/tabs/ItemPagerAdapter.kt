/*
 * Supplies the pager with one OnboardingFragment per WizardItem, built with that item, its
 * position and the total page count.
 */
package tabs

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import app.onboarding.OnboardingFragment
import app.order.ui.WizardItem
import app.ui.pager.ListPagerAdapter

@StabilityInferred(parameters=0)
class ItemPagerAdapter(fragmentManager: FragmentManager) : ListPagerAdapter<WizardItem>(fragmentManager) {
    public override fun getItem(position: Int): OnboardingFragment {
        return OnboardingFragment.Companion.newInstance(items.get(position), position, getCount())
    }
}
