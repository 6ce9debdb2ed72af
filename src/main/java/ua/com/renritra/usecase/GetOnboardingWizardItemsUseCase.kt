/*
 * Supplies the onboarding wizard pages as a fixed list wrapped in an already-completed Single,
 * with no data sources or state. Each page pairs a title and subtitle string resource with a
 * drawable, and its third argument is null.
 */
package ua.com.renritra.usecase

import io.reactivex.Single
import ua.com.renritra.R
import ua.com.renritra.domain.usecase.base.UseCase
import app.order.ui.WizardItem as UIWizardItem

class GetOnboardingWizardItemsUseCase : UseCase.SingleUseCase<List<UIWizardItem>> {

    /**
     * Single.just builds the list when execute is called, not on subscription. The list order is
     * the order the wizard pages appear in.
     */
    override fun execute(): Single<List<UIWizardItem>> = Single.just(
        listOf(
            UIWizardItem(
                R.string.onboarding_1_title,
                R.string.onboarding_1_subtitle,
                null,
                R.drawable.ic_onboarding_1_picture
            ),
            UIWizardItem(
                R.string.onboarding_2_title,
                R.string.onboarding_2_subtitle,
                null,
                R.drawable.ic_onboarding_2_picture
            ),
            UIWizardItem(
                R.string.onboarding_3_title,
                R.string.onboarding_3_subtitle,
                null,
                R.drawable.ic_empty_payment
            ),
            UIWizardItem(
                R.string.onboarding_4_title,
                R.string.onboarding_4_subtitle,
                null,
                R.drawable.ic_whats_new_1_2
            )
        )
    )
}
