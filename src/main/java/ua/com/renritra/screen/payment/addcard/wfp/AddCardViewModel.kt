/*
 * Chooses the name of the card-binding provider for the add-card flow. It loads payment methods
 * and keeps only their supported providers. If exactly one provider is offered, that one is used.
 * Otherwise two remote settings and a fixed preference order decide. The result is a Single
 * emitted through ioToMainSingle.
 */
package ua.com.renritra.screen.payment.addcard.wfp

import io.reactivex.rxjava3.core.Single
import app.payment.methods.GetPaymentMethodsUseCase
import app.payments.CardBindProvider
import app.payments.PaymentMethodsResponse
import order4.OrderFacade
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

class AddCardViewModel(
    private val remoteConfigSection: OrderFacade.OrderSettingsApi,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase
) : RiderBaseViewModel() {

    /**
     * Each subscription runs the whole chain again: fetch, extract providers, pick one name. The
     * two settings are read inside the chain, so their values are taken at that time and not when
     * this method is called.
     */
    fun observeCardBindProvider(): Single<String> {
        return getPaymentMethodsUseCase.getPaymentMethods()
            .map { getSupportedCardBindProviders(it) }
            .map { selectCardBindProvider(it) }
            .ioToMainSingle()
    }

    private fun getSupportedCardBindProviders(paymentMethods: PaymentMethodsResponse): List<CardBindProvider> {
        return paymentMethods.supportedCardBindProviders
    }

    /**
     * A single provider wins no matter what the config says, e.g. [Fondy] gives "Fondy". An empty
     * list, or a list of two or more, goes to resolveDefaultProvider.
     */
    private fun selectCardBindProvider(providers: List<CardBindProvider>): String {
        return if (providers.size == 1) {
            providers.first().name
        } else {
            resolveDefaultProvider(providers)
        }
    }

    /**
     * UaPay is checked before Fondy, so if both settings match and both providers are listed,
     * "UaPay" is returned. "WayForPay" is returned without checking that it is in the list, so an
     * empty list also ends here.
     */
    private fun resolveDefaultProvider(providers: List<CardBindProvider>): String {
        val uaPayConfig = getUaPayConfig()
        val fondyConfig = getFondyConfig()

        return when {
            hasUaPayProvider(uaPayConfig, providers) -> "UaPay"
            hasFondyProvider(fondyConfig, providers) -> "Fondy"
            else -> "WayForPay"
        }
    }

    private fun hasUaPayProvider(uaPayConfig: String, providers: List<CardBindProvider>): Boolean {
        // The setting is compared ignoring case, but the provider name must match "UaPay" exactly.
        return uaPayConfig.equals("uapay", ignoreCase = true) && providers.any { it.name == "UaPay" }
    }

    private fun hasFondyProvider(fondyConfig: String, providers: List<CardBindProvider>): Boolean {
        return fondyConfig.equals("fondy_without_email", ignoreCase = true) && providers.any { it.name == "Fondy" }
    }

    /**
     * Returns getPaymentMethodConfig, which hasFondyProvider compares with "fondy_without_email".
     */
    fun getFondyConfig(): String {
        return remoteConfigSection.getPaymentMethodConfig()
    }

    fun getUaPayConfig(): String {
        return remoteConfigSection.getPaymentSystem()
    }
}
