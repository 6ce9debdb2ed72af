/*
 * Drives the edit-promocode dialog: it checks a candidate promocode and saves a new one through
 * two use cases, and reports all of it through a single EditPromocodeState held in LiveData. Each
 * public call threads its stream through ioToMainSingle or ioToMainCompletable. It sets the
 * matching loading flag on subscribe, clears it after termination, and records the outcome as a
 * copy of the current state. Each subscription goes to the base class through addDisposable, and
 * the view reads state only through getViewState.
 */
package ua.com.renritra.screen.sidebar.freerides.invites.dialog

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ua.com.renritra.domain.util.error.ApiException
import app.network.errors.isErrorCode4110
import app.order.ui.UIEditPromocodeState as EditPromocodeState
import app.order.ui.NotificationAction
import app.order.ui.RatingState
import promocode.UpdatePromocodeUseCase
import app.promocode.ValidatePromocodeUseCase
import app.rx.schedulers.ioToMainCompletable
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

@StabilityInferred(parameters = 0)
class EditPromocodeViewModel(
    private val validatePromocodeUseCase: ValidatePromocodeUseCase,
    private val updatePromocodeUseCase: UpdatePromocodeUseCase
) : RiderBaseViewModel() {
    /**
     * Starts with a default state rather than null, so the ?.copy calls below find a value to
     * copy.
     */
    private val editPromocodeViewState: MutableLiveData<EditPromocodeState> = MutableLiveData<EditPromocodeState>(EditPromocodeState())

    /**
     * The loading toggles use postValue, which may be called from any thread and is applied on the
     * main thread later. The result handlers below assign value directly, so they must run on the
     * main thread.
     */
    private fun hidePromoSaveLoading() {
        editPromocodeViewState.postValue(editPromocodeViewState.value?.copy(isPromocodeUpdateLoading = false))
    }

    private fun hidePromoValidationLoading() {
        editPromocodeViewState.postValue(editPromocodeViewState.value?.copy(isPromocodeValidationLoading = false))
    }

    private fun showPromoSaveLoading() {
        editPromocodeViewState.postValue(editPromocodeViewState.value?.copy(isPromocodeUpdateLoading = true))
    }

    /**
     * Clearing validationResult means the result of a previous check is not shown while a new one
     * is in flight.
     */
    private fun showPromoValidationLoading() {
        editPromocodeViewState.postValue(editPromocodeViewState.value?.copy(isPromocodeValidationLoading = true, validationResult = null))
    }

    private fun onPromoSaveSuccess() {
        editPromocodeViewState.value = editPromocodeViewState.value?.copy(updateResult = NotificationAction.Dismiss)
    }

    /**
     * Only an ApiException contributes its error message; any other Throwable opens the
     * notification with a null message.
     */
    private fun onPromoSaveError(it: Throwable) {
        editPromocodeViewState.value = editPromocodeViewState.value?.copy(updateResult = NotificationAction.Open((it as? ApiException)?.error?.message))
    }

    private fun onPromoValidationSuccess(it: RatingState) {
        editPromocodeViewState.value = editPromocodeViewState.value?.copy(validationResult = it)
    }

    /**
     * Errors that are not ApiException leave the state unchanged. An ApiException that matches
     * isErrorCode4110 becomes Skipped, and any other becomes Pending.
     */
    private fun onPromoValidationError(it: Throwable) {
        (it as? ApiException)?.also { error ->
            editPromocodeViewState.value = editPromocodeViewState.value?.copy(validationResult = when {
                error.isErrorCode4110() -> {
                    RatingState.Shown.Skipped
                }
                else -> {
                    RatingState.Shown.Pending
                }
            })
        }
    }

    /**
     * originalPromocode may be null; both codes go into the use case's Param unchanged.
     */
    fun validatePromocode(originalPromocode: String?, newPromocode: String) {
        validatePromocodeUseCase.validatePromocode(ValidatePromocodeUseCase.Param(originalPromocode, newPromocode))
            .ioToMainSingle()
            .doOnSubscribe { showPromoValidationLoading() }
            .doAfterTerminate { hidePromoValidationLoading() }
            .subscribe({ onPromoValidationSuccess(it) }, { onPromoValidationError(it) })
            .addDisposable()
    }

    fun updatePromocode(promocode: String) {
        updatePromocodeUseCase.execute(UpdatePromocodeUseCase.Param(promocode))
            .ioToMainCompletable()
            .doOnSubscribe { showPromoSaveLoading() }
            .doAfterTerminate { hidePromoSaveLoading() }
            .subscribe({ onPromoSaveSuccess() }, { onPromoSaveError(it) })
            .addDisposable()
    }

    /**
     * Exposed as read-only LiveData so only this view model writes the state.
     */
    fun getViewState(): LiveData<EditPromocodeState> = editPromocodeViewState
}
