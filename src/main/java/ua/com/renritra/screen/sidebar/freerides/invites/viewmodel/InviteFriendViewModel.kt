/*
 * Loads invite statistics for the invite screen and publishes every stage of the load through one
 * InviteFriendState LiveData. The chain pairs the completed-orders count with the current user. It
 * fetches promocode info only when shouldLoadInviteStats passes; otherwise it fails with
 * PersonalUserInfoIsNotFilledException, which carries the gathered info. getStatistics starts a
 * full load and returns the state, and refresh reloads with a refreshing indicator. Success and
 * failure copy the current state, and toErrorState turns each failure into an InviteFriendError.
 */
package ua.com.renritra.screen.sidebar.freerides.invites.viewmodel

import app.user.sections.UserProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ua.com.renritra.domain.util.error.ApiException
import app.network.errors.isErrorCode4106
import app.invite.CompletedOrdersProvider
import app.invite.InviteFriendError
import app.invite.InviteFriendState
import app.invite.RequiredInfoForInvitesException as PersonalUserInfoIsNotFilledException
import app.invite.RequiredInfoForInviteStatistics
import app.invite.RidesInfo
import app.invite.RidesState
import io.reactivex.rxjava3.core.Single
import loading.LoadingState
import app.promocode.PromocodeInfoUseCase
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.city2.User
import app.wallet2.UIPromocodeInfo

class InviteFriendViewModel(
    private val getInviteStatisticsUseCase: PromocodeInfoUseCase,
    private val getMeUseCase: UserProvider,
    private val getCompletedOrdersCountUseCase: CompletedOrdersProvider
) : RiderBaseViewModel() {

    /**
     * Starts with a non-null value because every handler uses state.value?.copy, which would do
     * nothing on a null value.
     */
    private val state = MutableLiveData<InviteFriendState>(
        InviteFriendState(
            loadingState = LoadingState.notLoading(),
            result = null,
            error = null
        )
    )

    /**
     * Each call starts a new load and adds a new disposable, so calling it twice runs two loads.
     */
    fun getStatistics(): LiveData<InviteFriendState> {
        loadStatistics(LoadingState.loading())
        return state
    }

    fun refresh() {
        loadStatistics(LoadingState.refreshing())
    }

    private fun loadStatistics(loadingState: LoadingState) {
        // A failed count becomes IdleRides instead of failing the chain, so user eligibility alone
        // still decides; zipWith waits for both the count and the user.
        val single = getCompletedOrdersCountUseCase.observeCompletedOrders()
            .map { it.toCompletedRides() }
            .onErrorResumeWith(Single.just(RidesInfo(RidesState.IdleRides)))
            .zipWith(getMeUseCase.getUsers()) { ridesInfo: RidesInfo, user: User ->
                RequiredInfoForInviteStatistics(
                    ridesInfo = ridesInfo,
                    user = user
                )
            }
            .flatMap { userInfo: RequiredInfoForInviteStatistics ->
                if (userInfo.shouldLoadInviteStats()) {
                    getInviteStatisticsUseCase.getPromocodeInfo()
                } else {
                    // The info travels inside the error so toErrorState can pick which message to
                    // show.
                    Single.error(PersonalUserInfoIsNotFilledException(userInfo))
                }
            }

        // doOnSubscribe shows the given loading state before any work starts, and doAfterTerminate
        // resets it after either handler has run.
        val disposable = single
            .ioToMainSingle()
            .doOnSubscribe { onInviteStatisticsLoading(loadingState) }
            .doAfterTerminate { onInviteStatisticsLoading(LoadingState.notLoading()) }
            .subscribe(::onInviteStatisticsReady, ::onInviteStatisticsFailed)
        addDisposable(disposable)
    }

    /**
     * Any ApiException with code 403 gives NetworkError when isErrorCode4106 holds and NoFriends
     * otherwise; other failures that are not PersonalUserInfoIsNotFilledException also give
     * NoFriends.
     */
    private fun Throwable.toErrorState(): InviteFriendError {
        if (this is ApiException && code == 403) {
            return if (isErrorCode4106()) InviteFriendError.NetworkError else InviteFriendError.NoFriends
        }

        return if (this is PersonalUserInfoIsNotFilledException) {
            val info = requiredInfoForInvites
            // This only runs after shouldLoadInviteStats returned false. Eligible users therefore
            // have an order in progress and too few rides, giving NetworkError. Ineligible users
            // with enough rides get ServerError, and everyone else gets UnknownError.
            if (info.isUserEligible() || info.hasEnoughCompletedRides()) {
                when (info.hasOrdersInProgress() && !info.hasEnoughCompletedRides()) {
                    true -> InviteFriendError.NetworkError
                    false -> InviteFriendError.ServerError
                }
            } else {
                InviteFriendError.UnknownError
            }
        } else {
            InviteFriendError.NoFriends
        }
    }

    private fun onInviteStatisticsFailed(throwable: Throwable) {
        val errorState = throwable.toErrorState()
        state.value = state.value?.copy(
            loadingState = LoadingState.notLoading(),
            result = null,
            error = errorState
        )
    }

    private fun onInviteStatisticsLoading(loadingState: LoadingState) {
        state.value = state.value?.copy(
            loadingState = loadingState
        )
    }

    private fun onInviteStatisticsReady(promocodeInfo: UIPromocodeInfo) {
        state.value = state.value?.copy(
            loadingState = LoadingState.notLoading(),
            result = promocodeInfo,
            error = null
        )
    }

    /**
     * Example: an eligible user with one order in progress and too few completed rides gets false,
     * so no stats request is made.
     */
    private fun RequiredInfoForInviteStatistics.shouldLoadInviteStats(): Boolean =
        (!hasOrdersInProgress() || hasEnoughCompletedRides()) &&
            isUserEligible()

    /**
     * The receiver is the completed-orders count, wrapped as ActiveRides.
     */
    private fun Int.toCompletedRides(): RidesInfo {
        return RidesInfo(
            state = RidesState.ActiveRides(this)
        )
    }
}
