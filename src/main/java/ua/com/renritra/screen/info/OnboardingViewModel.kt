/*
 * Supplies the wizard screen with its page lists and completion actions for either the onboarding
 * or the what's-new flow. Item lists come from two use cases as Singles, and marking a flow as
 * shown runs a separate task turned into a Completable. The fallback methods give an empty list
 * and an already finished Completable for any other mode.
 */
package ua.com.renritra.screen.info

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import ua.com.renritra.usecase.GetOnboardingWizardItemsUseCase
import ua.com.renritra.usecase.GetWhatsNewWizardItemsUseCase

import app.rx.schedulers.ioToMainCompletable

import scheduling.ResetStateCompletable
import scheduling.ResetStateTask

import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

import app.order.ui.WizardItem

@StabilityInferred(parameters = 0)
class OnboardingViewModel(
    private val getOnboardingWizardItems: GetOnboardingWizardItemsUseCase,
    private val getWhatsNewWizardItemsUseCase: GetWhatsNewWizardItemsUseCase,
    private val setOnboardingShownUseCase: ResetStateCompletable,
    private val setWhatsNewShownUseCase: ResetStateTask
) : RiderBaseViewModel() {

    fun emptyItems() = Single.just<List<WizardItem>>(emptyList())

    fun completeImmediately() = Completable.complete()

    /**
     * Each read calls the use case again. Per RxJava, Single.fromPublisher fails if the converted
     * Flowable emits no item or more than one.
     */
    val onboardingItems: Single<List<WizardItem>>
        get() = Single.fromPublisher(getOnboardingWizardItems.execute().toFlowable())

    val whatsNewItems: Single<List<WizardItem>>
        get() = Single.fromPublisher(getWhatsNewWizardItemsUseCase.execute().toFlowable())

    /**
     * Each call converts the task to a new Completable, and nothing runs until it is subscribed.
     */
    fun setOnboardingShown(): Completable = setOnboardingShownUseCase.toCompletable().ioToMainCompletable()

    fun setWhatsNewShown(): Completable = setWhatsNewShownUseCase.toCompletable().ioToMainCompletable()
}
