/*
 * Loads the promo wallet, maps it to a UIWallet and, on success, publishes its promo codes to a
 * LiveData. Nothing loads until a caller subscribes to the Single from loadWallet, and the
 * promocodes LiveData holds no value before that.
 */
package ua.com.renritra.screen.sidebar.freerides.promocodes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import checkout.PromoCodesMapper as PromoWalletMapper
import io.reactivex.rxjava3.core.Single
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.wallet2.UIPromoCode
import app.wallet2.UIWallet
import app.payment.usecases.PromoWalletLoader

class PromocodeViewModel(
    private val getWalletUseCase: PromoWalletLoader
) : RiderBaseViewModel() {

    private val promocodes = MutableLiveData<List<UIPromoCode>>()

    /**
     * applyWallet comes after ioToMainSingle because it sets LiveData.value, which Android allows
     * only on the main thread.
     */
    fun loadWallet(): Single<UIWallet> =
        getWalletUseCase.getPromoWallet2()
            .map(PromoWalletMapper()::map)
            .ioToMainSingle()
            .doOnSuccess(::applyWallet)

    private fun applyWallet(wallet: UIWallet) {
        promocodes.value = wallet.promoCodes
    }

    fun getPromocodes(): LiveData<List<UIPromoCode>> {
        return promocodes
    }
}
