/*
 * Debug-only data operations: adding or removing an extra Econom product in the stored product
 * list, reading and overriding the Google Pay provider remote-config setting, and passing debug
 * flags to local storage. The add and remove calls load the product list, change it, save it back
 * through ProductRepository and toggle economCarTypeAdded. The removal depends on that flag.
 */
package ua.com.renritra.data.datasource.sections

import io.reactivex.Completable
import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.data.util.remoteconfig.RemoteConfigKeys
import ua.com.renritra.data.util.remoteconfig.RemoteConfigProvider
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.order.create.Product

internal class DebugRepository(
    repositoryProvider: RepositoryProvider,
    private val productSection: ProductRepository,
    private val remoteConfigProvider: RemoteConfigProvider
) : BaseRepository(repositoryProvider), DataSource.DebugSection {

    /**
     * Held in memory only and starts as false, so a removal after this object is recreated does
     * nothing.
     */
    private var economCarTypeAdded = false

    private fun createEconomProduct(): Product {
        return Product(
                productId = "662f2a01b3a054922ffb7370b8742690",
                name = "Econom",
                tariff = createEconomTariff()
        )
    }

    private fun createEconomTariff(): Product.Tariff {
        return Product.Tariff(
                costMin = 3f,
                distanceMin = 3f,
                costPerDistance = 1f,
                suburbanCostPerDistance = 1f,
                costPerMinute = 20f
        )
    }

    private fun withEconomCarType(list: List<Product>): List<Product> {
        // Prepends the debug product so it sits at index 0, which is where withoutEconomCarType
        // expects to find it.
        val updatedList = mutableListOf(createEconomProduct())
                .apply { addAll(list) }
        productSection.saveProducts(updatedList)
        economCarTypeAdded = true
        return updatedList
    }

    private fun withoutEconomCarType(list: List<Product>): List<Product> {
        val updatedList = list.toMutableList()
        // Removes index 0 only if this instance added the product; otherwise the list comes back
        // unchanged and nothing is saved.
        if (economCarTypeAdded) {
            updatedList.removeAt(0)
            productSection.saveProducts(updatedList)
            economCarTypeAdded = false
        }
        return updatedList
    }

    override fun addEconomCarType(): Completable {
        // The map runs for its save side effect; ignoreElement drops the list and keeps only
        // completion or error.
        return productSection.getProductList()
                .map { withEconomCarType(it) }
                .ignoreElement()
    }

    override fun getGooglePayRemoteConfig(): String {
        return remoteConfigProvider.getSettingString(RemoteConfigKeys.GPAY_PAYMENT_PROVIDER)
    }

    override fun isEconomCarTypeAdded(): Boolean {
        return economCarTypeAdded
    }

    override fun mapProductsToLowerCase(): Boolean {
        return false
    }

    override fun removeEconomCarType(): Completable {
        return productSection.getProductList()
                .map { withoutEconomCarType(it) }
                .ignoreElement()
    }

    override fun setGooglePayConfig(config: String) {
        remoteConfigProvider.updateSetting(RemoteConfigKeys.GPAY_PAYMENT_PROVIDER, config)
    }

    override fun setMapProductsToLowerCase(toLowerCase: Boolean) {
        local.setMapProductsToLowerCase(toLowerCase)
    }

    override fun setTimeToShowHoldInfo(time: Long) {
        local.setTimeToShowHoldInfo(time)
    }
}
