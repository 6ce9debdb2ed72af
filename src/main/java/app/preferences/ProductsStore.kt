/*
 * Holds the tariff (product) list, the superapp product response and the selected product for the
 * product facade. At construction a bundled default tariff list is read off the main thread and
 * published unless server data has already arrived. Remote fetches then replace the list and push
 * it to observers. isDataLoaded tells the two apart: false after defaults, true after any remote
 * save.
 */
package app.preferences

import app.di4.OrderComponent
import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import app.payment.model.ReactiveSources
import ua.com.renritra.domain.util.Platform
import app.util.replaceContents
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.driver.LatLng2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import order4.OrderFacade
import resource.DataWrapper
import ua.com.renritra.data.remote.rest.response.TariffsResponse
import ua.com.renritra.domain.models.SelectedProduct
import ua.com.renritra.domain.models.SuperappProductsResponse
import ua.com.renritra.domain.models.order.create.Product

/**
 * Хранилище и управление продуктами (тарифами).
 */
internal class ProductsStore(
  repositoryProvider: OrderComponent,
  private val authSection: AppRepository.TokenRepository,
  platform: Platform,
  gson: Gson,
  schedulerProvider: ReactiveSources,
) : BasePresenter(repositoryProvider), OrderFacade.ProductApi {

  private val productCacheList = mutableListOf<Product>()

  /**
   * Emits false once defaults are published and true after a remote tariff or superapp save; as a
   * BehaviorSubject it replays the latest value to new observers.
   */
  private val isDataLoaded = BehaviorSubject.create<Boolean>()
  private val productsSubject = BehaviorSubject.create<List<Product>>()
  /**
   * Values are wrapped because RxJava subjects do not accept null, and a null selection must still
   * be emitted.
   */
  private val selectedProductSubject = BehaviorSubject.create<DataWrapper<SelectedProduct?>>()
  private var superappProductsResponseCache: SuperappProductsResponse? = null

  private var debugSection: AppRepository.SessionHandler? = null

  init {
    // The asset is read and parsed on the io scheduler, and the result is applied on the main
    // scheduler.
    Single.fromCallable { loadDefaultTariffs(gson, platform) }
      .subscribeOn(schedulerProvider.ioScheduler)
      .observeOn(schedulerProvider.mainScheduler)
      .doOnSuccess { onTariffsLoaded(it) }
      .subscribe()
  }

  /**
   * Установка дебаг секции.
   */
  fun setDebugSection(debugSection: AppRepository.SessionHandler) {
    this.debugSection = debugSection
  }

  /**
   * Сохранение списка тарифов.
   */
  fun saveProducts(products: List<Product>): List<Product> {
    // Set to true first, so a default load that finishes later sees it and skips appending.
    isDataLoaded.onNext(true)
    productCacheList.replaceContents(products)
    productsSubject.onNext(products)
    return products
  }

  /**
   * Извлечение списка тарифов из ответа.
   */
  private fun extractProductsList(response: TariffsResponse): List<Product> {
    return response.products
  }

  fun saveSuperappProducts(
    superappProductsResponse: SuperappProductsResponse,
  ): SuperappProductsResponse {
    isDataLoaded.onNext(true)
    superappProductsResponseCache = superappProductsResponse
    return superappProductsResponse
  }

  /**
   * Получение списка тарифов.
   */
  override fun getProductList(dataFetchingPolicy: CachePolicy): Single<List<Product>> {
    // The cache also holds the bundled defaults, so once they are loaded a non-REMOTE_ONLY call
    // returns them without asking the server; only an empty cache forces the request.
    return if (dataFetchingPolicy == CachePolicy.REMOTE_ONLY || productCacheList.isEmpty()) {
      getRemote()
        .getTariffs(authSection.isCurrentCorporate())
        .map(this::extractProductsList)
        .map(this::saveProducts)
    } else {
      // A copy is returned so callers cannot change the cache.
      Single.just(ArrayList(productCacheList))
    }
  }

  /**
   * Получение списка супераап тарифов.
   */
  override fun getSuperappProducts(
    location: LatLng2,
    dataFetchingPolicy: CachePolicy,
  ): Single<SuperappProductsResponse> {
    superappProductsResponseCache.let {
      // The cached response is returned for any location unless REMOTE_ONLY is passed, since the
      // cache does not record the coordinates it was fetched for.
      if (dataFetchingPolicy == CachePolicy.REMOTE_ONLY || it == null) {
        return getRemote()
          .getSuperappProducts(location.latitude, location.longitude)
          .map(this::saveSuperappProducts)
      } else {
        return Single.just(it)
      }
    }
  }

  /**
   * Получение выбранного продукта.
   */
  override fun getSelectedProduct(): SelectedProduct? {
    // Null both before any selection is made and after setSelectedProduct(null).
    return selectedProductSubject.value?.data
  }

  override fun observeSelectedProduct(): Observable<DataWrapper<SelectedProduct?>> {
    return selectedProductSubject
  }

  /**
   * Получение списка продуктов.
   */
  override fun getCachedProducts(): List<Product> {
    return productCacheList.toList()
  }

  override fun observeProducts(): BehaviorSubject<List<Product>> {
    return productsSubject
  }

  /**
   * Получение статуса загрузки тарифов.
   */
  override fun observeProductsLoading(): Observable<Boolean> {
    return isDataLoaded
  }

  override fun setSelectedProduct(product: SelectedProduct?) {
    selectedProductSubject.onNext(DataWrapper(product))
  }

  /**
   * Appends rather than replaces; it does nothing if a remote save has already run, so the
   * defaults never follow the server list.
   */
  private fun onTariffsLoaded(response: TariffsResponse) {
    if (isDataLoaded.value == true) return
    productCacheList.addAll(response.products)
    productsSubject.onNext(productCacheList.toList())
    isDataLoaded.onNext(false)
  }

  private fun loadDefaultTariffs(gson: Gson, platform: Platform): TariffsResponse {
    return gson.fromJson(
      platform.getAssetsFileAsString("tariffs_default.json"),
      object : TypeToken<TariffsResponse>() {}.type
    )
  }

  companion object
}
