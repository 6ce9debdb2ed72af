/*
 * Loads the super-app product list for a location from the remote source and shapes it for the
 * main screen. Products flagged for the main screen are mapped, and those without a max class in
 * the holiday resources are dropped. A donate product may then be appended at the end. Its
 * visibility depends on a remote-config id compared with locally stored state, which is reset when
 * the id changes, and on a charity setting.
 */
package app.ride2

import androidx.compose.runtime.internal.StabilityInferred
import app.driver.LatLng2
import io.reactivex.rxjava3.core.Single
import app.mapper.ProductAvailabilityMapper
import app.order.ui.ProductData
import app.order.ui.createDonateProduct
import app.payment.model.CachePolicy
import app.payment.model.AppRepository.AppSettingsRepository
import app.payment.model.AppRepository.TokenRepository
import app.holiday.HolidayResourceHelper
import order4.OrderFacade.ProductApi
import app.di4.OrderScreenView
import ua.com.renritra.domain.models.SuperappProductsResponse
import order4.OrderFacade.OrderSettingsApi

@StabilityInferred(parameters = 0)
class SuperappProductsLoader constructor(
    private val productSection: ProductApi,
    private val resourceHelper: HolidayResourceHelper,
    private val authSection: TokenRepository,
    private val localDataProvider: OrderScreenView,
    private val remoteConfigSection: AppSettingsRepository,
    private val isCharityAndHelpAvailableUseCase: OrderSettingsApi
) {

    fun getSuperappProducts(param: SuperappProductsParam): Single<List<ProductData>> {
        return productSection.getSuperappProducts(param.location, CachePolicy.REMOTE_ONLY)
            .map { it.toSuperappProducts().filterProductsForMainScreen(resourceHelper) }
            .map { addSuperappDonateProduct(it) }
    }

    fun List<ProductData>.filterProductsForMainScreen(resourceHelper: HolidayResourceHelper): List<ProductData> {
        return filter { resourceHelper.getClassMaxOrNull(it.product.productType) != null }
    }

    private fun addSuperappDonateProduct(list: List<ProductData>): List<ProductData> {
        val mutableList = list.toMutableList()
        // The donate entry is added only when fewer than five products remain and no auth token is
        // present. Its position is the size plus one, so three products put it at position 4.
        if (mutableList.size < 5 && !authSection.hasToken()) {
            mutableList.add(
                ProductData(
                    mutableList.size + 1,
                    createDonateProduct(),
                    shouldShowDonateProduct(),
                ),
            )
        }
        return mutableList
    }

    private fun shouldShowDonateProduct(): Boolean {
        // A changed remote config value resets the locally stored state.
        if (localDataProvider.orderId != remoteConfigSection.getDonateProductId()) {
            // The stored state is reset with the new id and loading set to false before the return
            // line reads isChangeable, so the check sees the reset state.
            localDataProvider.showAlternatives(remoteConfigSection.getDonateProductId())
            localDataProvider.setLoading(false)
        }
        return isCharityAndHelpAvailable() && !localDataProvider.isChangeable()
    }

    private fun isCharityAndHelpAvailable(): Boolean = isCharityAndHelpAvailableUseCase.isCharityAndHelpEnabled()

    private fun SuperappProductsResponse.toSuperappProducts(): List<ProductData> {
        val mainScreenProducts = products.filter { it.isDisplayOnMainScreen }
        // The mapper is given the count of main-screen products, not the count of all products in
        // the response.
        val mapper = ProductAvailabilityMapper(mainScreenProducts.size)
        return mainScreenProducts.map { mapper.map(it) }
    }

    @StabilityInferred(parameters = 0)
    data class SuperappProductsParam constructor(val location: LatLng2)
}
