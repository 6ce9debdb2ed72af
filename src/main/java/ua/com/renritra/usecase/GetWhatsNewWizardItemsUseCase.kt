/*
 * Supplies the fixed set of three What's New wizard pages, each with title, subtitle and drawable
 * resources, as a Single.
 */
package ua.com.renritra.usecase

import io.reactivex.Single

import ua.com.renritra.R
import ua.com.renritra.domain.usecase.base.UseCase
import app.order.ui.WizardItem as UIWizardItem

class GetWhatsNewWizardItemsUseCase : UseCase.SingleUseCase<List<UIWizardItem>> {

    private fun whatsNewListV1() =
            listOf(
                    UIWizardItem(R.string.whatsnew_1_title_v6_0, R.string.whatsnew_1_subtitle_v6_0, null, R.drawable.ic_whats_new_1_1),
                    UIWizardItem(R.string.whatsnew_2_title_v6_0, R.string.whatsnew_2_subtitle_v6_0, null, R.drawable.ic_whats_new_1_2),
                    UIWizardItem(R.string.whatsnew_3_title_v6_0, R.string.whatsnew_3_subtitle_v6_0, null, R.drawable.ic_onboarding_4_picture))

    /**
     * Single.just takes a list built when execute is called, so each call makes a new list that
     * every subscriber of that Single shares.
     */
    override fun execute(): Single<List<UIWizardItem>> =
            Single.just(whatsNewListV1())
}
