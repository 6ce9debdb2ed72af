/*
 * Keeps the ride product list in memory and publishes it through two BehaviorSubjects: one carries
 * the list and one tells whether the list came from the server. Construction seeds everything from
 * a bundled JSON asset, so the cache is filled and the loaded flag is false before any network
 * call. A remote fetch runs the response through last-used normalisation, optional lowercasing and
 * flag extraction, then hands it to saveProducts, which replaces the cache and emits.
 * setDebugSection must be called before the first remote fetch, because that path reads the
 * lateinit debugSection.
 */
package ua.com.renritra.data.datasource.sections

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.data.remote.rest.response.GetProductsResponse
import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.order.create.Product
import ua.com.renritra.domain.util.Platform
import ua.com.renritra.domain.util.replaceContent

class ProductRepository(repositoryProvider: RepositoryProvider, platform: Platform, gson: Gson) : BaseRepository(repositoryProvider), DataSource.ProductSection {

    companion object {
        const val PRODUCTS_JSON = "products_default.json"
    }

    private val productCacheList = mutableListOf<Product>()
    private val dataLoadedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val productsSubject: BehaviorSubject<List<Product>> = BehaviorSubject.create()

    private lateinit var debugSection: DataSource.DebugSection

    private var promoGiveAndGetRideEnabled: Boolean = false
    private var uwalletEnabled: Boolean = false
    private var taximeterEnabled: Boolean = false
    var minRidesSomeoneElse: Int = 0
    private var lastUsedProduct: String = "standard"

    init {
        // The asset response does not pass through hackLastUsedProduct, so its lastUsed value is
        // taken as written.
        val s = platform.getAssetsFileAsString(PRODUCTS_JSON)
        val productsResponse = gson.fromJson<GetProductsResponse>(s, object : TypeToken<GetProductsResponse>() {}.type)
        productCacheList.addAll(productsResponse.products)
        productsSubject.onNext(productCacheList.toList())
        extractParams(productsResponse)
        // False marks the list as the bundled default, and saveProducts later emits true.
        dataLoadedSubject.onNext(false)
    }

    fun setDebugSection(debugSection: DataSource.DebugSection) {
        this.debugSection = debugSection
    }

    override fun getCachedProducts(): List<Product> = productCacheList.toList()

    override fun getLastUsedProduct(): String = lastUsedProduct

    override fun getProductList(dataFetchingPolicy: DataFetchingPolicy): Single<List<Product>> {
        return when {
            // Any policy except REMOTE_ONLY is served from the cache, which the constructor
            // already fills from the asset. Only an empty asset list sends those policies to the
            // server. The copy keeps callers from changing the cache.
            dataFetchingPolicy != DataFetchingPolicy.REMOTE_ONLY && productCacheList.isNotEmpty() -> {
                Single.just(ArrayList(productCacheList))
            }
            else -> {
                // Normalising lastUsed before lowercasing makes the check case-insensitive:
                // "Premium" is kept and then becomes "premium", while "vip" becomes "standard".
                // extractParams runs before saveProducts, so the flag getters already hold the new
                // values when subscribers see the new list.
                remote.getProducts()
                        .map(::hackLastUsedProduct)
                        .map { if (debugSection.mapProductsToLowerCase()) it.lowerCaseProductNames() else it }
                        .doOnSuccess(::extractParams)
                        .map(::extractProductsList)
                        .map(::saveProducts)
            }
        }
    }

    private fun extractProductsList(response: GetProductsResponse): List<Product> {
        return response.products
    }

    private fun extractParams(response: GetProductsResponse) {
        uwalletEnabled = response.uWalletEnabled
        promoGiveAndGetRideEnabled = response.promoGiveAndGetRideEnabled
        // With no lastUsed, the first product's name is used, and first() throws
        // NoSuchElementException when products is empty.
        lastUsedProduct = response.lastUsed ?: response.products.first().name
        taximeterEnabled = response.taximeterEnabled
        minRidesSomeoneElse = response.minRidesSomeoneElse
    }

    // Falls back to "standard" when the last used product is missing or not a known product class
    @Suppress("SENSELESS_COMPARISON")
    private fun hackLastUsedProduct(response: GetProductsResponse) =
            hashSetOf("econom", "standard", "premium", "business").run {
                response.run {
                    val product: String? = this.lastUsed
                    when {
                        product == null -> copy(lastUsed = "standard")
                        // Lowercasing uses the default locale, so the match against this lowercase
                        // set depends on that locale.
                        !contains(product.lowercase(java.util.Locale.getDefault())) -> copy(lastUsed = "standard")
                        else -> this
                    }
                }
            }

    /**
     * Sets the loaded flag after replacing the cache, so a subscriber woken by true reads the new
     * list.
     */
    fun saveProducts(products: List<Product>) = products.also {
        // productCacheList is a val, so the cache is updated through replaceContent instead of
        // being reassigned.
        productCacheList.replaceContent(it)
        productsSubject.onNext(it)
        dataLoadedSubject.onNext(true)
    }

    /**
     * New subscribers receive the latest list at once, starting with the asset list emitted during
     * construction.
     */
    override fun getProductsObservable(): BehaviorSubject<List<Product>> {
        return productsSubject
    }

    private fun GetProductsResponse.lowerCaseProductNames() = copy(
            products = products.map {
                it.copy(
                        name = it.name.lowercase(java.util.Locale.getDefault())
                )
            },
            lastUsed = lastUsed?.lowercase(java.util.Locale.getDefault())
    )

    /**
     * Emits false from construction and true after each remote save, and late subscribers get the
     * latest value.
     */
    override fun isDataLoadedObservable(): Observable<Boolean> = dataLoadedSubject

    override fun isTaximeterEnabled() = taximeterEnabled

    override fun isPromoEnabled(): Single<Boolean> = Single.just(promoGiveAndGetRideEnabled)

    override fun isUwalletEnabled(): Boolean = uwalletEnabled

    override fun minRidesSomeoneElse(): Int = minRidesSomeoneElse
}
