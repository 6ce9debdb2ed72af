package app.carclass2

import ua.com.evrivel.analytics.location.Location
import app.mapper.OrderProductMapper as ProductToCarClassMapper
import app.mapper.SuperappProductMapper as SuperappProductToCarClassMapper
import app.order.ui.UiCarClass
import app.payment.model.AppRepository
import ua.com.renritra.domain.contract.DataFetchingPolicy
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import app.driver.LatLng2
import app.payment.model.CachePolicy
import ua.com.renritra.domain.models.SuperappProductsResponse

/**
 * Retrieves available car classes for the order screen.
 *
 * @param productSection remote product information provider.
 * @param locationSection source of the latest geolocation.
 * @param userSection repository providing rider info, used to check corporate profiles.
 */
class CarClassListProvider(
    private val productSection: OrderFacade.ProductApi,
    private val locationSection: AppRepository.StateHandler,
    private val userSection: AppRepository.RiderRepository
) {

    /**
     * Products flagged for the main screen are excluded from this list.
     */
    private fun mapSuperappProducts(response: SuperappProductsResponse): List<UiCarClass> =
        SuperappProductToCarClassMapper()
            .mapList(response.products.filterNot { it.isDisplayOnMainScreen })

    /**
     * Builds list of available car classes.
     *
     * @param skipSuperapp force fetching without superapp support.
     */
    fun fetchCarClasses(skipSuperapp: Boolean): Single<List<UiCarClass>> {
        val lastAddress = locationSection.getPickupAddress()
        val isCorporate = userSection.getCurrentUser().corporate

        // Superapp products need a known last address and a non-corporate rider; with either
        // missing, or when skipSuperapp is set, the plain product list is used.
        val useSuperapp = !skipSuperapp && lastAddress != null && !isCorporate
        return if (useSuperapp) {
            // Uses the session cache before going remote, so repeated calls in one session may
            // return the same products.
            productSection.getSuperappProducts(
                LatLng2(lastAddress.lat, lastAddress.lng),
                CachePolicy.SESSION_CACHE_OR_REMOTE
            ).map(::mapSuperappProducts)
        } else {
            // This branch ignores location entirely.
            productSection.getProductList(CachePolicy.SESSION_CACHE_OR_REMOTE).map(ProductToCarClassMapper()::mapList)
        }
    }

    /** Convenience wrapper returning car classes. */
    fun getCarClasses(): Single<List<UiCarClass>> = fetchCarClasses(false)
}
