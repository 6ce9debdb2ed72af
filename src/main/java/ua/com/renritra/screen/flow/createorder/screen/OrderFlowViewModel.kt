/*
 * Runs the create-order screen of the ride flow. It gets or builds one shared order form and then
 * wires the reactive streams around it. The form's address, route, payment, services, car class,
 * time and tip subjects feed one subject that pushes new cost parameters. Cost results come back
 * through OrderUpdateApi into orderCostLiveData, and the first successful result also fetches
 * pseudopush notices. The selected car class drives the conditioner notice, and getActiveOrder
 * creates the order from the form. getOrderEntityLiveData has to run first, because nearly every
 * other method reads the form through getCreateOrderEntity, which throws when no form exists.
 */
package ua.com.renritra.screen.flow.createorder.screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.usecases.order.LocalActiveOrderFetcher
import app.analytics5.MapEventTracker
import app.analytics5.ScreenTracker
import ua.com.renritra.domain.util.error.ApiException
import app.carclass2.CarClassListProvider
import app.carclass2.ConditionerServiceProvider
import app.carclass2.HistoryAuthGate
import app.payment.GooglePayRequest as PaymentResult
import app.ui.CrashlyticsLogger
import ua.com.renritra.util.LiveDataEvent
import common.subscribeToState
import app.order.LastUsedContactsUseCase
import app.user.sections.GetUserCorporateUseCase
import app.mapper.DriverMapper as OrderCostMapper
import order.request.OrderRequestEntityHolder
import app.section.DisableIncreasedDemandNotificationUseCase
import app.address.OrderCost
import app.order.ui.OrderRequest
import app.address.Resource
import app.address.UIAddress
import ua.com.renritra.domain.util.error.CreateOrderFlowException
import app.geo2.GetEvacuationAddressesUseCase
import growth.analytics.FeatureGroupProvider
import growth.analytics.FeatureGroupProviderTwo
import app.googlepay.payment.GooglePayPaymentRepository
import app.source.HomeMapStateUseCase
import app.home.InsuranceData
import app.home.InsuranceDataProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import items.ItemList
import app.mapper5.AddressMapper
import app.maps.HomeScreenState
import app.order.ui.UiAdditionalService
import app.order.ui.UiCarClass
import app.network.errors.isErrorCode4241
import notification2.NotificationClassHolder
import app.ui.popup.NotificationHub
import order.OrderCreator
import app.orderitems.CarOrderItemsProvider
import app.orderitems.PseudopushInteractor
import app.orderitems.OrderFlowPseudoPush as PseudopushItem
import app.orderitems.GetCreateOrderScreenTypeUseCase
import order5.OrderFormPresenter
import app.payment3.PaymentSubmitter
import app.payment.methods.CorporateAvailabilityUseCase
import app.sections.PriceChangedUseCase
import usecase.ProductsUseCase
import app.promo.bridge.BusinessNotificationChecker
import app.promo.bridge.OrderFlowTracker
import app.notice.PushConditionerAdd
import resource.Resource as LoadResult
import app.rx.schedulers.ioToMainCompletable
import app.util3.ioToMainFlowable
import app.rx.schedulers.ioToMainSingle
import app.util3.mapIf
import app.util3.mapToBoolean
import ua.com.renritra.domain.contract.DataSource
import order4.OrderUpdateApi
import route.model.GroupType as SliderHotkeyGroup
import route.model.BasicGroupType as SliderPriceWithPromoGroup
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.create.CreateOrderParams
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

/**
 * Holds the flags and LiveData of one flow session. Most public methods work through the shared
 * order form, so they fail with an IllegalStateException until that form has been created.
 */
class OrderFlowViewModel(
	private val getOrderFlowUseCase: CarOrderItemsProvider,
	private val costCalculationSection: OrderUpdateApi,
	private val createOrderUseCase: OrderCreator,
	private val priceChangedUseCase: PriceChangedUseCase,
	private val subscribeHomeMapStateUpdateUseCase: HomeMapStateUseCase,
	private val orderEventUseCase: ScreenTracker,
	private val createOrderEventUseCase: PaymentSubmitter,
	private val getUserCorporateUseCase: GetUserCorporateUseCase,
	private val createOrderProvider: OrderRequestEntityHolder,
	private val getProductsUseCase: ProductsUseCase,
	private val getCarClassesListUseCase: CarClassListProvider,
	private val getGooglePayPaymentMethodUseCase: GooglePayPaymentRepository,
	private val isChangePaymentEnabledUseCase: CorporateAvailabilityUseCase,
	private val ridesSomeoneElseEnabledUseCase: HistoryAuthGate,
	private val shouldShowBusinessNotificationUseCase: BusinessNotificationChecker,
	private val incrementOrderFlowOpenUseCase: OrderFlowTracker,
	private val remoteConfigSection: DataSource.RemoteConfigSection,
	private val notificator: NotificationHub,
	private val getConditionServiceUseCase: ConditionerServiceProvider,
	private val getSomeoneElseLastUsedContacts: LastUsedContactsUseCase,
	private val evrivelAnalyticsEventParamsUseCase: MapEventTracker,
	private val disableIncreasedDemandNotificationUseCase: DisableIncreasedDemandNotificationUseCase,
	private val getCreateOrderScreenTypeUseCase: GetCreateOrderScreenTypeUseCase,
	private val getActiveOrdersLocalUseCase: LocalActiveOrderFetcher,
	private val getOrderFlowNotificationsUseCase: PseudopushInteractor,
	private val getInsuranceInfosUseCase: InsuranceDataProvider,
	private val getEvacuationFinishAddressUseCase: GetEvacuationAddressesUseCase,
	private val getSliderPriceWithPromoGroupUseCase: FeatureGroupProviderTwo,
	private val getSliderHotkeyGroupUseCase: FeatureGroupProvider,
) : RiderBaseViewModel() {

	// Set by a Loading cost signal or by markCostRequested. Cleared by a cost success, a cost
	// failure, or getCostCheckResult.
	private var isCostRequested = false
	// Stored by getOrderEntityLiveData. When true, onCreateOrderFlowLoaded does not start the
	// car-class observation that drives the conditioner notice.
	private var returnFromActiveOrder = false
	// Set once the conditioner pseudopush has been posted. From then on an econom selection starts
	// no new conditioner lookup, and a later non-econom selection posts PushConditionerAdd
	// instead.
	private var conditionerNotificationShown = false
	// Guards sendEvent, so only the first PseudopushGroup ever reaches viewStateLiveData in this
	// view model.
	private var errorSent = false
	// Guards sendFinishedEvent, so InclusiveOnboarding is posted at most once.
	private var finishSent = false
	// True until the first successful cost result, and only that result asks for pseudopushes.
	private var firstCostRequest = true

	// One-shot screen events. They are assigned with value, not postValue.
	private val viewStateLiveData = MutableLiveData<LiveDataEvent<PseudopushItem>>()
	// Receives the same lazily built item list each time the flow finishes loading.
	private val createOrderLiveData = MutableLiveData<ItemList>()
	// Receives home map states, except the first one, from subscribeHomeMapStateUpdates.
	private val conditionerLiveData = MutableLiveData<HomeScreenState>()
	private var insuranceInfoLiveData = MutableLiveData<List<InsuranceData>>()
	// Mirrors the cost stream as Loading, Success or Error.
	private val orderCostLiveData = MutableLiveData<Resource<OrderCost>>()

	// Collects change signals from every cost-related form subject. A true value makes the
	// subscriber in observeDataChanges call forceUpdate(false) before it recomputes.
	private val costRelatedDataUpdatesSubject = PublishSubject.create<Boolean>()
	private val activeOrderLiveData = MutableLiveData<Resource<RideHailingActiveOrder>>()
	// The items are fetched from the provider on the first getOrderItems call and reused after
	// that.
	private val createOrderEntityLazy = lazy { getOrderFlowUseCase.getItems() }

	private fun subscribeHomeMapStateUpdates() {
		// skip(1) drops the first emitted state, so only later map states reach
		// conditionerLiveData.
		addDisposable(subscribeHomeMapStateUpdateUseCase.getUpdates()
			.skip(1L)
			.ioToMainFlowable()
			.subscribe(::onMapStateLoaded, ::defaultHandleException))
	}

	private fun createOrderEntity(
		orderRequest: OrderRequest,
		returnFromActiveOrder: Boolean,
	) {
		// Builds the form from the request. When that completes, the flow loads and the business
		// notice check starts; a failure is only logged.
		addDisposable(createOrderProvider
			.createOrderRequestEntity(orderRequest, returnFromActiveOrder)
			.subscribe({
				onCreateOrderFlowLoaded()
				checkBusinessNotification()
			}, ::onCreateOrderError))
	}

	private fun onCostStartLoading() {
		CrashlyticsLogger.logMessage("onCostStartLoading")
		// Loading is posted only if the current value is not already Loading, so repeated loading
		// signals do not re-emit it.
		if (orderCostLiveData.value !is Resource.Loading) orderCostLiveData.postValue(Resource.Loading())
		isCostRequested = true
	}

	private fun onCreateOrderError(e: Throwable) {
		// The throw is caught at once, so the failure is only logged, wrapped in
		// CreateOrderFlowException, and createOrderLiveData gets no value.
		try {
			throw CreateOrderFlowException(e)
		} catch (exception: Exception) {
			CrashlyticsLogger.logError(exception)
		}
	}

	private fun onCreateOrderFlowLoaded() {
		// The cost streams are wired before the items are posted. When the route and an available
		// class are already set, this also requests a cost.
		observeDataChanges(getCreateOrderEntity())
		// The conditioner observation needs two things: the flow is not a return from an active
		// order, and remote config enables conditioner showing.
		if (!returnFromActiveOrder && remoteConfigSection.conditionerShowingEnabled()) {
			observeCarClass()
		}
		createOrderLiveData.postValue(getOrderItems())
	}

	private fun onOrderCostFailure(e: Throwable) {
		CrashlyticsLogger.logMessage("onOrderCostFailure $e")
		// The error is posted before the flag is cleared and the error is passed to the default
		// handler.
		orderCostLiveData.postValue(Resource.Error(e))
		isCostRequested = false
		defaultHandleException(e)
	}

	private fun onOrderCostResult(l: OrderCost) {
		CrashlyticsLogger.logMessage("onOrderCostResult")
		// The price-change lookup runs only for a non-null, non-zero extraCost above
		// initialExtraCost. For example, extraCost 30 with initialExtraCost 20 calls lookup(30.0),
		// while extraCost 15 or 0 is skipped.
		l.extraCost?.takeIf { it != 0f }?.takeIf { it > l.initialExtraCost }
			?.also {
				priceChangedUseCase.lookup(it.toDouble())
			}
		// Product estimates go into the form before the result is posted. The cost itself is set
		// on the form right after posting.
		l.productEstimates?.also { getCreateOrderEntity().setEstimates(it) }
		orderCostLiveData.postValue(Resource.Success(l))
		isCostRequested = false
		getCreateOrderEntity().setCost(l)
		showOrderFlowNotifications(l)
	}

	private fun checkBusinessNotification() {
		// On every evaluation, a due business notice posts DismissedPseudopush, and the order-flow
		// open is counted whether or not the notice was due.
		addDisposable(createOrderEntityCarClassesEvaluation()
			.ioToMainFlowable()
			.subscribe({ isBusinessNotificationDue ->
				if (isBusinessNotificationDue) {
					viewStateLiveData.value =
						LiveDataEvent(PseudopushItem.DismissedPseudopush)
				}
				incrementOrderFlowOpen()
			}, ::defaultHandleException))
	}

	// Looks at the first class whose type equals "business", ignoring case. If that class is
	// missing or unavailable, the result is false and the notice use case is never asked.
	private fun createOrderEntityCarClassesEvaluation(): Observable<Boolean> = getCreateOrderEntity().observeCarClassesAfterEstimate().flatMap { carClassList ->
		val businessCarTypeIsAvailable =
			carClassList.firstOrNull { it.carClassType.equals("business", true) }?.available
				?: false
		if (businessCarTypeIsAvailable) shouldShowBusinessNotificationUseCase.isBusinessNotificationDue().toObservable()
		else Observable.just(false)
	}

	// Throws through error() when the provider holds no form, or a form that is not an
	// OrderFormPresenter.
	private fun getCreateOrderEntity() = (createOrderProvider.getOrderRequestEntity() as? OrderFormPresenter)
		?: error("You must init _createOrderEntity before work!")

	private fun showOrderFlowNotifications(l: OrderCost) {
		// Later cost results return here, so pseudopushes are fetched only once per view model.
		if (!firstCostRequest) return
		firstCostRequest = false
		addDisposable(getOrderFlowNotificationsUseCase.getPseudopushes(PseudopushInteractor.Param(l))
			.ioToMainSingle()
			.subscribe({
				// Each pseudopush goes through handleEvent, which keeps only group and onboarding
				// items.
				it.forEach {
					handleEvent(it)
				}
			}, ::defaultHandleException))
	}

	private fun sendConditionerNotification(price: Int, priceText: String) {
		getCreateOrderEntity().selectedCarClass?.tariff?.currencySymbol
		// Posts the conditioner price and its text as a currency pseudopush, then marks the notice
		// as shown.
		viewStateLiveData.value = LiveDataEvent(PseudopushItem.CurrencyPseudopush(price, priceText))
		conditionerNotificationShown = true
	}

	private fun observeDataChanges(d: OrderFormPresenter) {
		CrashlyticsLogger.logMessage("=== Start observe data change! ===")
		addDisposable(costCalculationSection.getOrderUpdates()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({
				// Maps each cost signal: Loading to onCostStartLoading, Success through
				// OrderCostMapper to onOrderCostResult, and Error to onOrderCostFailure.
				when (it) {
					is LoadResult.Loading -> onCostStartLoading()
					is LoadResult.Success -> onOrderCostResult(OrderCostMapper().map(it.data))
					is LoadResult.Error -> onOrderCostFailure(it.exception)
				}
			}, { defaultHandleException(it) }))
		// Each form subject passes only while isCostRequestAllowed holds at the moment it emits.
		// All subjects are mapped with false, except tip, which is mapped with true.
		addDisposable(d.startAddressSubject.mapToBoolean(false)
			.filter { isCostRequestAllowed() }
			.subscribe {
				costRelatedDataUpdatesSubject.onNext(it)
			})
		addDisposable(d.routePointsSubject.mapToBoolean(false)
			.filter { isCostRequestAllowed() }
			.subscribe {
				costRelatedDataUpdatesSubject.onNext(it)
			})
		addDisposable(d.paymentTypeSubject.mapToBoolean(false)
			.filter { isCostRequestAllowed() }
			.subscribe {
				costRelatedDataUpdatesSubject.onNext(it)
			})
		addDisposable(d.additionalServicesSubject.mapToBoolean(false)
			.filter { isCostRequestAllowed() }
			.subscribe {
				costRelatedDataUpdatesSubject.onNext(it)
			})
		addDisposable(d.selectedCarClassSubject.mapToBoolean(false)
			.filter { isCostRequestAllowed() }
			.subscribe {
				costRelatedDataUpdatesSubject.onNext(it)
			})
		addDisposable(d.orderTimeSubject.mapToBoolean(false)
			.filter { isCostRequestAllowed() }
			.subscribe {
				costRelatedDataUpdatesSubject.onNext(it)
			})
		addDisposable(d.tipSubject.mapToBoolean(true)
			.filter { isCostRequestAllowed() }
			.subscribe {
				costRelatedDataUpdatesSubject.onNext(it)
			})
		// Every accepted change sends fresh cost parameters, and a true signal first calls
		// forceUpdate(false).
		addDisposable(costRelatedDataUpdatesSubject.subscribe { isNeedForceUpdate ->
			if (isNeedForceUpdate) {
				costCalculationSection.forceUpdate(false)
			}
			updateOrderCost()
		})
		if (isCostRequestAllowed()) updateOrderCost()
	}

	private fun getDropOffParams(g: UIAddress?): Map<String, Any> {
		// With a null address, lat, lng and address are all the string "null", because Kotlin's
		// toString on null returns that.
		val (lat, lng, address) = getAddressCoordinates(g)
		return mapOf(
			"drop_off_latitude" to lat,
			"drop_off_longitude" to lng,
			"drop_off_address" to address
		)
	}

	private fun getAddressCoordinates(g: UIAddress?): Triple<String, String, String> {
		// Each value is turned into a String through the nullable toString, so missing coordinates
		// or a missing name become "null", not an error.
		val lat = g?.uiData?.lat.toString()
		val lng = g?.uiData?.lng.toString()
		val address = g?.displayName.toString()
		return Triple(lat, lng, address)
	}

	// Same shape as getDropOffParams, but with pickup keys, for the route error event.
	private fun getPickupParams(g: UIAddress?): Map<String, Any> {
		val (lat, lng, address) = getAddressCoordinates(g)
		return mapOf(
			"pickup_latitude" to lat,
			"pickup_longitude" to lng,
			"pickup_address" to address
		)
	}

	private fun handleConditionerService(a: UiCarClass) {
		// Only a standard or econom class can trigger the conditioner lookup, and only while no
		// notice has been shown. A null service or null cost emits nothing, and the cost is passed
		// on after toInt.
		if (isEconomCarClass(a)) {
			if (!conditionerNotificationShown) {
				addDisposable(getConditionServiceUseCase.observeConditionerService()
					.ioToMainFlowable()
					.subscribe { conditionerService ->
						val cost = conditionerService?.cost?.toInt() ?: return@subscribe
						sendConditionerNotification(cost, conditionerService.currencySymbol)
					})
			}
		} else {
			// A switch away from econom after the notice was shown posts PushConditionerAdd
			// through the notification hub.
			if (conditionerNotificationShown) notificator.post(NotificationClassHolder(PushConditionerAdd::class.java))
		}
	}

	private fun observeCarClass() {
		// Starts with the current class, then follows each new selection.
		addDisposable(getCreateOrderEntity().selectedCarClassSubject
			.startWithItem(getCreateOrderEntity().selectedCarClass as UiCarClass)
			.switchMap { carClass ->
				Observable.just(carClass).mapIf(isEconomCarClass(carClass)) {
					it.delay(remoteConfigSection.getDelayConditionSeconds().toLong(), TimeUnit.SECONDS)
				}
			}
			.ioToMainFlowable()
			.subscribe {
				handleCarClassSelected(it)
			})
	}

	// The type is lowercased first, so "Standard" and "ECONOM" match, and "business" does not.
	private fun isEconomCarClass(a: UiCarClass) = listOf("standard", "econom").contains(a.carClassType.lowercase())

	private fun sendFinishedEvent() {
		if (!finishSent) {
			finishSent = true
			viewStateLiveData.value = LiveDataEvent(PseudopushItem.InclusiveOnboarding)
		}
	}

	private fun sendEvent(e: PseudopushItem) {
		if (!errorSent) {
			errorSent = true
			viewStateLiveData.value = LiveDataEvent(e)
		}
	}

	private fun updateOrderCost() {
		// Each call replaces the previous error listener. That listener reacts only to an
		// ApiException for which isErrorCode4241 holds: it clears the cache, pushes an Error onto
		// the update stream, and reports the failure. Other errors are left to the cost stream.
		costCalculationSection.setUpdateErrorListener(object : OrderUpdateApi.UpdateErrorListener {
			override fun onError(throwable: Throwable) {
				if (throwable is ApiException && throwable.isErrorCode4241()) {
					costCalculationSection.clearCache()
					// The cast succeeds only when the updates stream is a PublishSubject; otherwise the push
					// is skipped and only onOrderCostFailure runs.
					@Suppress("UNCHECKED_CAST")
					(costCalculationSection.getOrderUpdates() as? PublishSubject<Any>)?.onNext(
						LoadResult.Error(
							throwable
						)
					)
					onOrderCostFailure(throwable)
				}
			}
		})
		// The new parameters are read from the form at the moment of the call.
		costCalculationSection.setOrderCostParams(getCreateOrderEntity().getOrderCostParams())
	}

	private fun handleEvent(e: PseudopushItem) {
		// Any other pseudopush kind is ignored.
		when (e) {
			is PseudopushItem.PseudopushGroup -> sendEvent(e)
			is PseudopushItem.InclusiveOnboarding -> sendFinishedEvent()
			else -> Unit
		}
	}

	fun adjustPrice() {
		logEvent("Adjust Price")
		// The manual adjust is logged every time, but the cost is recomputed only when route and
		// available class allow it.
		if (isCostRequestAllowed()) updateOrderCost()
	}

	// Clears isCostRequested. If the selected class is unavailable or missing, it returns
	// Error(OrderFlowException). Otherwise it returns Success(true) when the cost LiveData holds
	// data, or else that value's error, or a RuntimeException when no value exists yet.
	fun getCostCheckResult(): LoadResult<Boolean> {
		val result = getOrderCostLiveData().value
		isCostRequested = false
		return if (isCarClassEconom().not()) LoadResult.Error(OrderFlowException())
		else {
			result?.getDataOrNull()?.run {
				LoadResult.Success(true)
			} ?: LoadResult.Error(result?.getError() ?: RuntimeException())
		}
	}

	// The order may be created once the cost check passes; otherwise the check's error tells why.
	fun canCreateOrder(): ua.com.renritra.domain.models.common.Resource<Boolean> = when (val result = getCostCheckResult()) {
		is LoadResult.Success -> ua.com.renritra.domain.models.common.Resource.success(result.data)
		is LoadResult.Error -> ua.com.renritra.domain.models.common.Resource.error(result.exception)
		is LoadResult.Loading -> ua.com.renritra.domain.models.common.Resource.loading()
	}

	fun onSubmitConditionerNotification() {
		// Adds a selected conditioner service only when none with that uid is present, so repeated
		// submits never duplicate it.
		val items = getCreateOrderEntity().additionalServices
		val hasConditioner = items.any { it.additionalServiceUid == CONDITIONER_SERVICE_UID }

		if (!hasConditioner) {
			getCreateOrderEntity().setAdditionalServices(
				items.toMutableList().apply { add(defaultAdditionalService()) })
		}
	}

	fun getOrderEntityLiveData(
		orderRequest: OrderRequest,
		returnFromActiveOrder: Boolean,
	): MutableLiveData<ItemList> {
		// The flag is stored before loading, because onCreateOrderFlowLoaded reads it.
		this.returnFromActiveOrder = returnFromActiveOrder
		// An existing form is reused as it is, so the request passed in only matters when a new
		// form must be built.
		if (isCreateOrderEntityMissing()) {
			createOrderEntity(orderRequest, returnFromActiveOrder)
		} else {
			onCreateOrderFlowLoaded()
		}
		subscribeHomeMapStateUpdates()
		return createOrderLiveData
	}

	fun clearOrderFlow() {
		// Calls onCleared directly, then clears the cost cache and the stored order request
		// entity.
		onCleared()
		costCalculationSection.clearCache()
		createOrderProvider.clearOrderRequestEntity()
	}

	fun getActiveOrder(): LiveData<Resource<RideHailingActiveOrder>> {
		// Params are built from the current form, and their payment method id is submitted before
		// the order is created.
		val params = getCreateOrderEntity().buildCreateOrderParams()
		setPaymentMethod(params)
		addDisposable(
			createOrderUseCase.createOrder(params)
				.ioToMainSingle()
				.subscribeToState(activeOrderLiveData)
		)
		// Loading is assigned after the creation subscription has been added.
		activeOrderLiveData.value = Resource.Loading()
		return activeOrderLiveData
	}

	fun getInsuranceInfos(): LiveData<List<InsuranceData>> {
		// Each call adds a new subscription, and all calls return the same LiveData.
		addDisposable(getInsuranceInfosUseCase.insuranceData
			.ioToMainSingle()
			.subscribe({ insuranceInfoLiveData.postValue(it) }, { defaultHandleException(it) }))
		return insuranceInfoLiveData
	}

	fun subscribeProducts() {
		// Every products emission reloads the car classes, and the loaded classes are written into
		// the form.
		addDisposable(getProductsUseCase.getProducts()
			.flatMapSingle { getCarClassesListUseCase.getCarClasses() }
			.ioToMainFlowable()
			.subscribe(::handleCarClassesLoaded, ::defaultHandleException))
		// preload someone else used contacts
		addDisposable(getSomeoneElseLastUsedContacts.getLastUsedContacts().ioToMainSingle()
			.subscribe({}, { CrashlyticsLogger.logMessage("getLastUsedContacts failed $it") }))
	}

	// A group is resolved only when riderDebt is exactly 0f. A null cost, a null debt, or a debt
	// such as 12.5 gives DEFAULT.
	fun getSliderHotkeyState(orderCost: OrderCost?) = when (orderCost?.riderDebt) {
		0f -> getSliderHotkeyGroupUseCase.resolve()
		else -> SliderHotkeyGroup.DEFAULT
	}

	fun sendProductAvailabilityEvent(
		carType: String,
		isProductAvailable: Boolean,
		reason: String,
		text: String,
	) {
		// fare_id is the current update token of the cost section.
		var params = mapOf(
			"product_code" to carType,
			"fare_id" to costCalculationSection.updateToken,
			"product_available" to isProductAvailable
		)
		val eventName = if (isProductAvailable) "choosen_product_available" else "choosen_product_unavailable"
		// The lowercase reason and text keys are added only for an unavailable product.
		if (isProductAvailable.not()) {
			params = params + mapOf("Reason".lowercase() to reason, "Text".lowercase() to text)
		}
		evrivelAnalyticsEventParamsUseCase.send(MapEventTracker.MapParams(eventName, params))
	}

	// Both conditions are needed: a currency symbol and a debt of exactly 0f. Anything else gives
	// DEFAULT.
	fun getSliderPriceState(orderCost: OrderCost?) = when {
		orderCost?.currencySymbol != null && orderCost.riderDebt == 0f -> getSliderPriceWithPromoGroupUseCase.resolve()
		else -> SliderPriceWithPromoGroup.DEFAULT
	}

	fun logRouteError() {
		val a = getCreateOrderEntity()
		val startAddress = a.startAddress
		// The first route point counts as the drop-off, so an empty route logs "null" drop-off
		// values.
		val destinationAddress = a.routePoints.firstOrNull()
		val eventParams = mapOf(
			"CityID" to a.cityIdValue,
			"fare_id" to a.productCode,
			"product_code" to a.selectedCarClass?.carClassType.toString()
		) + getPickupParams(startAddress) + getDropOffParams(destinationAddress)

		evrivelAnalyticsEventParamsUseCase.track("main_screen_route_error", eventParams)
	}

	fun reloadCost() {
		// The cache is cleared before the new parameters are set.
		costCalculationSection.clearCache()
		updateOrderCost()
	}

	private fun isCreateOrderEntityMissing() = createOrderProvider.getOrderRequestEntity() == null

	fun setPaymentMethod(params: CreateOrderParams) {
		createOrderEventUseCase.submitPaymentId(params.paymentMethod.paymentMethodId)
	}

	fun logEvent(event: String) {
		orderEventUseCase.trackScreen(event)
	}

	fun onOrderCostStepShow() {
		logEvent("Order Cost Step")
	}

	// The pool info sheet is tracked when shown and, with what closed it ("cancel" or "order"), when closed.
	fun trackPoolBottomSheetShowEvent() {
		evrivelAnalyticsEventParamsUseCase.track("pool_bottom_sheet_shown", mapOf("fare_id" to costCalculationSection.updateToken))
	}

	fun trackPoolBottomSheetCloseEvent(source: String) {
		evrivelAnalyticsEventParamsUseCase.track("pool_bottom_sheet_closed", mapOf("source" to source))
	}

	fun getOrderCostLiveData() = orderCostLiveData

	fun getCreateOrderScreenState() = getCreateOrderEntity().getOrderRequest()

	// Needs non-null intermediate and finish route points and a selected class whose available is
	// exactly true. A null class fails.
	private fun isCostRequestAllowed(): Boolean = getCreateOrderEntity().getOrderRequest().intermediateAndFinishRoutePoints != null &&
			getCreateOrderEntity().getOrderRequest().selectedCarClass?.available == true

	// True only when the selected class exists and is available; its type is not checked.
	private fun isCarClassEconom(): Boolean = getCreateOrderEntity().selectedCarClass?.available ?: false

	fun isChangePaymentEnabled(): Boolean = isChangePaymentEnabledUseCase.isCorporateAvailable(getCreateOrderEntity().getOrderRequest())

	fun isCurrentUserCorporate(): Boolean = getUserCorporateUseCase.getFlag()

	fun isCostRequested(): Boolean = isCostRequested

	// The cost is being recomputed, so the price on screen is not the current one yet.
	val costDirty: Boolean get() = isCostRequested

	fun getOrderScreenType(): String = getCreateOrderScreenTypeUseCase.remoteValue

	fun isRidesSomeoneElseEnabled(): Boolean {
		return ridesSomeoneElseEnabledUseCase.hasAuthOrHistory()
	}

	// The payment id is stored on the form only when the returned Single succeeds.
	fun getGooglePayPaymentMethod(result: PaymentResult) = getGooglePayPaymentMethodUseCase.getGooglePayPayment(result)
		.ioToMainSingle()
		.doOnSuccess { getCreateOrderEntity().setPaymentId(it.paymentId) }

	fun stopIncreasedDemand() {
		disableIncreasedDemandNotificationUseCase.disable()
	}

	fun getActiveOrders() = getActiveOrdersLocalUseCase.getLocalActiveOrders().ioToMainSingle()

	fun markCostRequested() {
		// Lets the screen mark a cost as pending without a Loading signal.
		isCostRequested = true
	}

	// the option counts as enabled until a value has been set
	fun isOptionEnabled(): Boolean = getCreateOrderEntity().toggleSubject.value ?: true

	fun getActiveOrderValue(): ItemList {
		return getOrderItems()
	}

	// Uses the first evacuation address, so an empty list or a null entry fails the Single.
	fun getEvacuationAddress() = getEvacuationFinishAddressUseCase.getEvacuationAddresses()
		.map { it.first() }
		.map { AddressMapper().map(it!!) }
		.ioToMainSingle()

	fun getConditionerLiveData() = conditionerLiveData

	fun getViewStateLiveData(): LiveData<LiveDataEvent<PseudopushItem>> = viewStateLiveData

	/** The order form of the flow's session: the car-class sheets write the class to it and read its price. */
	val createOrderEntityHolder: OrderFormPresenter get() = getCreateOrderEntity()!!

	fun clearCostErrorListener() {
		// Removes the listener set by updateOrderCost, so that listener ignores later cost errors.
		costCalculationSection.setUpdateErrorListener(null)
	}

	// Reading the value builds the item list only on first access.
	private fun getOrderItems(): ItemList = createOrderEntityLazy.value

	private fun onMapStateLoaded(homeScreenState: HomeScreenState) {
		conditionerLiveData.postValue(homeScreenState)
	}

	// Called from checkBusinessNotification after each evaluation.
	private fun incrementOrderFlowOpen() {
		addDisposable(incrementOrderFlowOpenUseCase.trackOrderFlowOpen()
			.ioToMainCompletable()
			.subscribe({}, ::defaultHandleException))
	}

	private fun handleCarClassSelected(carClass: UiCarClass) {
		handleConditionerService(carClass)
	}

	private fun handleCarClassesLoaded(carClasses: List<UiCarClass>) {
		getCreateOrderEntity().setCarClasses(carClasses)
	}

	// The conditioner entry added by onSubmitConditionerNotification, already selected.
	private fun defaultAdditionalService(): UiAdditionalService {
		return UiAdditionalService(
			CONDITIONER_SERVICE_UID,
			selected = true,
		)
	}

	private companion object {
		private const val CONDITIONER_SERVICE_UID = "conditioner"
	}

	// Returned by getCostCheckResult when the selected class is missing or unavailable.
	class OrderFlowException : RuntimeException()
}
