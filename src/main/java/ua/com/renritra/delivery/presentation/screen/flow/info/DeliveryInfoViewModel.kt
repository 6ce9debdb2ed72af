/*
 * Drives the delivery details step: it keeps the sender and recipient contacts, addresses and
 * to-door choice, gets an order session, and publishes the calculated cost to the screen.
 * startDeliveryFlow or updateDeliveryAddress turns the selected pickup and drop-off into an order
 * request and either creates a new session or reuses the existing one. Once a session is ready,
 * subscribeToCostUpdates wires cost events from the cost calculation section into orderCostData
 * and the session's availability and cost. Contact edits go through deliveryInfo, which is copied
 * on every change and re-posted to deliveryInfoData. personInfoState holds the contact bottom
 * sheet's draft separately. Analytics events read the creator type from the role provider.
 */
package ua.com.renritra.delivery.presentation.screen.flow.info

import app.analytics5.MapEventTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ua.com.renritra.domain.util.error.ApiException
import app.places.PlaceMapper
import app.order.data.DeliveryCostCalculationSection
import app.delivery.CostFare
import app.delivery.DeliveryRole
import app.order.create.CreateOrderPresenter
import errors.isError18002
import errors.isServerError
import events.toBoolUpdateEventObs
import app.util.WrappedException
import app.order.text.DestinationLabels
import app.order.text.PhoneNumbers
import app.googlepay.GooglePayHandler
import app.chat.party.ApartmentInfo2
import app.chat.party.ContactInfoBottomSheet
import app.chat.party.DeliveryInfo
import app.chat.party.DeliveryUser
import app.chat.party.MessageParty
import app.chat.party.Phone
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.ui.CrashlyticsLogger
import app.mapper7.FareMapper as DeliveryOrderCostMapper
import app.mapper.OrderMapper
import app.address.City
import app.address.OrderOptions
import app.address.Contact as NameAndPhone
import app.address.PaymentMethod2
import app.address.UIAddress
import model.UiResource
import app.delivery2.DeliveryUIOrderCost
import app.delivery2.DeliveryUIOrderRequest
import app.payment.methods.PaymentMethodSelector
import app.phone.PhoneCountry
import ul.DeliveryMoney
import app.city2.User
import resource.Resource
import app.delivery.bridge.DeliveryRoleProvider
import app.delivery.bridge.DeliveryRoleSetter
import app.rx.schedulers.ioToMainSingle
import app.delivery.selection.DeliverySelectedAddress
import app.delivery.selection.DeliveryUICarClass
import ua.com.renritra.models.AutocompleteSelectAddressMode
import app.payment.model.AppRepository
import order.request.OrderRequestEntityHolder
import delivery.flow.ToDoorSurchargeUseCase
import ua.com.renritra.delivery.presentation.mvvm.base.DeliveryBaseViewModel
import app.user.sections.GetCachedCityUseCase
import app.user.sections.UserProvider

class DeliveryInfoViewModel(
    private val getToDoorSurchargeUseCase: ToDoorSurchargeUseCase,
    private val getLastPaymentMethodUseCase: PaymentMethodSelector,
    private val createOrderProvider: OrderRequestEntityHolder,
    private val costCalculationSection: DeliveryCostCalculationSection,
    private val userDataSection: AppRepository.CityRepository,
    private val getMeUseCase: UserProvider,
    private val infoEventUseCase: MapEventTracker,
    private val getCachedCityUseCase: GetCachedCityUseCase,
    private val getDeliveryRoleUseCase: DeliveryRoleProvider,
    private val setDeliveryRoleUseCase: DeliveryRoleSetter
) : DeliveryBaseViewModel() {

    /**
     * Lateinit, so getDeliveryAddress throws until startDeliveryFlow or updateDeliveryAddress has
     * assigned it.
     */
    private lateinit var deliveryAddress: DeliverySelectedAddress
    /**
     * Set when loadMe succeeds. resolveDeliveryRole compares its phone against the sender and
     * recipient phones.
     */
    private var currentUser: User? = null
    /**
     * Stored only by setToDoor and read only as the delivery type label in analytics events.
     */
    private var isToDoor: Boolean = false

    /**
     * Draft values for the contact bottom sheet, kept apart from deliveryInfo. Nothing here is
     * committed until setPersonInfo is called.
     */
    private val personInfoState: MutableState<ContactInfoBottomSheet> =
        mutableStateOf(ContactInfoBottomSheet())

    /**
     * Local copy of the role passed to startDeliveryFlow. It only decides which contact slot the
     * loaded user fills. Analytics reads the provider's role instead.
     */
    private var deliveryRole: DeliveryRole = DeliveryRole.SENDER
    /**
     * Source of truth for the contacts. Every mutator replaces it with a copy and then posts it,
     * so observers never see a half-edited object.
     */
    private var deliveryInfo: DeliveryInfo = DeliveryInfo()
    private val toDoorSurcharge: MutableLiveData<DeliveryMoney> = MutableLiveData()
    private val carClass: MutableLiveData<DeliveryUICarClass> = MutableLiveData()
    private val deliveryInfoData: MutableLiveData<DeliveryInfo> = MutableLiveData()

    private val orderCostData: MutableLiveData<UiResource<DeliveryUIOrderCost>> = MutableLiveData()
    /**
     * Carries "recompute cost" signals. True forces a refresh of the calculation section before
     * error observation is rewired.
     */
    private val costRelatedDataUpdatesSubject: PublishSubject<Boolean> =
        PublishSubject.create()
    /**
     * Holds only the cost subscriptions, so they can be cleared and rebuilt on each order flow
     * load without touching other subscriptions.
     */
    private val costUpdateDisposables = CompositeDisposable().also { it.addDisposable() }

    /**
     * Based on the role stored in the role provider, not the local deliveryRole field, so it
     * reflects resolveDeliveryRole's latest decision.
     */
    private fun getCreatorType(): String {
        return when (getDeliveryRoleUseCase.deliveryRole) {
            DeliveryRole.SENDER -> "sender"
            DeliveryRole.RECIPIENT -> "recipient"
            DeliveryRole.THIRD_PARTY -> "third_party"
        }
    }

    /**
     * Always includes "address", with an empty string when there is none. Apartment fields appear
     * only when non-empty. For example, entrance "2", floor "" and apartment null give keys
     * address and entrance only.
     */
    private fun buildAddressParams(info: DeliveryUser): Map<String, Any> {
        val result = mutableMapOf<String, Any>()

        val address = info.address?.displayName ?: ""
        result["address"] = address
        info.apartmentInfo?.let { apartmentInfo ->
            val entrance = apartmentInfo.entrance
            if (!entrance.isNullOrEmpty()) {
                result["entrance"] = entrance
            }

            val floor = apartmentInfo.floor
            if (!floor.isNullOrEmpty()) {
                result["floor"] = floor
            }

            val apartment = apartmentInfo.apartment
            if (!apartment.isNullOrEmpty()) {
                result["apartment"] = apartment
            }
        }

        return result
    }

    private fun getSubjectType(uiDeliveryRole: MessageParty): String {
        return when (uiDeliveryRole) {
            MessageParty.SENDER -> "sender"
            MessageParty.RECIPIENT -> "recipient"
        }
    }

    /**
     * Takes the first cached city with a matching id and maps it. The result is null when nothing
     * matches.
     */
    private fun findCityById(id: Int?): City? {
        return userDataSection.cachedCities.find {
            it.id == id
        }?.let(OrderMapper()::map)
    }

    /**
     * Calls getOrderEntity, so it throws while no CreateOrderPresenter session exists. Cost is
     * requested only once route points exist and the contact info reports itself filled.
     */
    private val canRequestOrderCost
        get() = getOrderEntity().orderRequest.routePoints != null
                && getOrderEntity().orderRequest.contactInfo?.isFilled == true

    private fun loadMe(): Disposable =
        getMeUseCase
            .getUsers()
            .ioToMainSingle()
            .subscribe(
                { setMeInDeliveryInfo(it) },
                ::defaultHandleException
            )
            .addDisposable()

    /**
     * Always starts a fresh session (returnFromActiveOrder = false). Success continues into the
     * same path as reusing an existing session.
     */
    private fun createOrder(orderRequest: DeliveryUIOrderRequest) {
        createOrderProvider.createOrderRequestEntity(orderRequest, returnFromActiveOrder = false)
            .subscribe(
                { onCreateOrderFlowLoaded() },
                ::handleCreateOrderError
            )
            .addDisposable()
    }

    private fun handleCreateOrderError(error: Throwable) {
        try {
            // The error is wrapped and thrown so the wrapper is what gets logged. The failure is
            // then posted as a cost error.
            throw WrappedException(error)
        } catch (e: Exception) {
            CrashlyticsLogger.logError(e)
        }
        orderCostData.postValue(UiResource.Error2(error))
    }

    /**
     * Success marks the session unavailable and stores the cost on it. Loading marks it available,
     * and failure marks it unavailable again.
     */
    private fun onOrderCostResult(orderCost: DeliveryUIOrderCost) {
        orderCostData.postValue(UiResource.Success2(orderCost))
        getOrderEntity().emitAvailability(available = false)
        getOrderEntity().setCost(orderCost)
    }

    private fun onCostStartLoading() {
        orderCostData.postValue(UiResource.Loading())
        getOrderEntity().emitAvailability(available = true)
    }

    /**
     * Only ApiExceptions that pass isError18002 or isServerError trigger a refresh and resend of
     * the price request. Other failures just surface the error.
     */
    private fun onOrderCostFailure(e: Throwable) {
        orderCostData.postValue(UiResource.Error2(e))
        getOrderEntity().emitAvailability(available = false)
        defaultHandleException(e)

        if (e is ApiException && (e.isError18002() || e.isServerError())) {
            costCalculationSection.refresh()
            costCalculationSection.setOrderState(getOrderEntity().getPriceRequest())
        }
    }

    /**
     * An explicit forceCreate, or having no session at all, builds a new session. Otherwise the
     * existing one is reused and only the cost wiring is rebuilt.
     */
    private fun proceedWithOrder(orderRequest: DeliveryUIOrderRequest, forceCreate: Boolean) {
        if (hasNoOrderEntity() || forceCreate) {
            createOrder(orderRequest)
        } else {
            onCreateOrderFlowLoaded()
        }
    }

    /**
     * Throws IllegalStateException through error() when the provider has no session or it is
     * another type.
     */
    private fun requireCreateOrderEntity() =
        createOrderProvider.getSession() as? CreateOrderPresenter
            ?: error("You must init _createOrderEntity before work!")

    /**
     * Falls back to "+380" when the city has no calling code. The number is the part after the
     * dial code with spaces removed. Every role other than SENDER, THIRD_PARTY included, fills the
     * recipient slot.
     */
    private fun setMeInDeliveryInfo(user: User) {
        currentUser = user
        val dialCode = user.city.callingCode ?: "+380"
        val phoneNumber = PhoneCountry.getPartAfter(user.phone, dialCode)
            .replace(" ", "")
        if (deliveryRole == DeliveryRole.SENDER) {
            updateSenderInfo(user.firstName ?: "", dialCode, phoneNumber)
        } else {
            updateRecipientInfo(user.firstName ?: "", dialCode, phoneNumber)
        }
    }

    /**
     * Clearing first keeps repeated flow loads from stacking duplicate subscriptions. Start
     * address updates are forwarded into the subject only while cost can be requested. Each signal
     * rewires the error callback and resends the price request, refreshing first when the signal
     * is true.
     */
    private fun subscribeToCostUpdates() {
        costUpdateDisposables.clear()
        costCalculationSection.orderEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::handleCostResource,
                ::handleCostError
            )
            .let(costUpdateDisposables::add)
        val routePointUpdates = getOrderEntity().getStartAddressSubject()
            .toBoolUpdateEventObs(false)
            .filter { canRequestOrderCost }
        val updatesSubject = costRelatedDataUpdatesSubject
        val routePointDisposable = routePointUpdates.subscribe(updatesSubject::onNext)
        costUpdateDisposables.add(routePointDisposable)
        val forceUpdateDisposable = costRelatedDataUpdatesSubject
            .subscribe { isNeedForceUpdate ->
                if (isNeedForceUpdate) {
                    costCalculationSection.refresh()
                }
                observeCostErrors()
            }
        costUpdateDisposables.add(forceUpdateDisposable)
        // Covers the case where the order is already complete when wiring happens, since no start
        // address event may arrive to trigger the first request.
        if (canRequestOrderCost) {
            observeCostErrors()
        }
    }

    /**
     * Maps each resource state onto the loading, success and failure handlers. Successful fares
     * are converted with the fare mapper first.
     */
    private fun handleCostResource(resourceOrderCost: Resource<CostFare>) {
        when (resourceOrderCost) {
            is Resource.Loading -> onCostStartLoading()
            is Resource.Success -> onOrderCostResult(DeliveryOrderCostMapper().map(resourceOrderCost.data))
            is Resource.Error -> onOrderCostFailure(resourceOrderCost.exception)
        }
    }

    private fun handleCostError(throwable: Throwable) = defaultHandleException(throwable)

    /**
     * The callback reacts only to ApiExceptions, which clear the cache and go through the event
     * stream when it is a PublishSubject, reaching onOrderCostFailure via handleCostResource. The
     * elvis fallback runs only when that cast fails, because onNext returns Unit and never null.
     */
    private fun observeCostErrors() {
        costCalculationSection.setCallback(object : DeliveryCostCalculationSection.Callback {
            override fun onError(throwable: Throwable) {
                if (throwable is ApiException) {
                    costCalculationSection.clearCache()
                    (costCalculationSection.orderEvents as? PublishSubject<Resource<CostFare>>)
                        ?.onNext(Resource.Error(throwable))
                        ?: onOrderCostFailure(throwable)
                }
            }
        })
        // Sending the current price request after installing the callback ensures errors from this
        // request reach it.
        costCalculationSection.setOrderState(getOrderEntity().getPriceRequest())
    }

    /**
     * Yields null when there is no car class; otherwise the car class carries the current to-door
     * flag and both contacts.
     */
    private fun mergeCarClassWithInfo(
        info: DeliveryInfo,
        car: DeliveryUICarClass?
    ): DeliveryUICarClass? {
        return car?.copy(
            toDoorByDoor = info.toDoorByDoor,
            sender = info.sender,
            recipient = info.recipient,
        )
    }

    private fun trackRecipientInfoScreen() {
        val cityId = getCachedCityUseCase.getCity()?.id ?: ""
        infoEventUseCase.track(
            "delivery_recipient_info_screen",
            mapOf(
                "CityID" to cityId,
                "creator_type" to getCreatorType()
            )
        )
    }

    /**
     * Sender apartment info is rebuilt from the pickup entrance text. The recipient keeps its
     * previous apartment info unless the mode selects the finish point.
     */
    private fun applyRoutePoint(openMode: AutocompleteSelectAddressMode?, address: DeliverySelectedAddress) {
        val senderApartment = ApartmentInfo2(address.pickUpAddress?.entranceText)
        val recipientApartment = ApartmentInfo2(address.dropOffAddress?.entranceText)

        val sender = deliveryInfo.sender.copy(
            apartmentInfo = senderApartment,
            address = address.pickUpAddress,
            city = findCityById(address.pickUpAddress?.cityId)
        )
        val recipient = deliveryInfo.recipient.copy(
            address = address.dropOffAddress,
            city = findCityById(address.dropOffAddress?.cityId)
        )
        deliveryInfo = deliveryInfo.copy(sender = sender, recipient = recipient)

        deliveryInfoData.postValue(deliveryInfo)
        // A null or other mode applies no apartment info beyond the copy above.
        when (openMode) {
            AutocompleteSelectAddressMode.SelectStartRoutePoint -> setApartmentInfo(
                MessageParty.SENDER,
                senderApartment
            )
            AutocompleteSelectAddressMode.SelectFinishRoutePoint -> setApartmentInfo(
                MessageParty.RECIPIENT,
                recipientApartment
            )
            else -> {}
        }
    }

    /**
     * Nothing happens unless both pickup and drop-off are present, so a half-selected route
     * creates no order.
     */
    private fun processDeliveryAddress(
        address: DeliverySelectedAddress,
        googlePayDriver: GooglePayHandler,
        forceCreate: Boolean
    ) {
        val pickUpAddress = address.pickUpAddress
        val dropOffAddress = address.dropOffAddress

        if (pickUpAddress != null && dropOffAddress != null) {
            val orderRequest = createOrderRequest(pickUpAddress, dropOffAddress, googlePayDriver)
            proceedWithOrder(orderRequest, forceCreate)
        }
    }

    private fun updateInfoFlag(toDoor: Boolean) {
        deliveryInfo = deliveryInfo.copy(toDoorByDoor = toDoor)
        deliveryInfoData.postValue(deliveryInfo)
    }

    private fun updateRecipientInfo(name: String, code: String, number: String) {
        deliveryInfo = deliveryInfo.let { info ->
            info.copy(
                recipient = info.recipient.copy(
                    name = name,
                    phone = Phone(code, number)
                )
            )
        }
        deliveryInfoData.postValue(deliveryInfo)
    }

    /**
     * The payment method is picked from Google Pay availability and whether the drop-off is around
     * town, then mapped for the request.
     */
    private fun createOrderRequest(
        pickUpAddress: UIAddress,
        dropOffAddress: UIAddress,
        googlePayDriver: GooglePayHandler
    ): DeliveryUIOrderRequest =
        buildOrderRequest(
            pickUpAddress,
            dropOffAddress,
            mapCostParams(googlePayDriver.isEnabled(), dropOffAddress.isAroundTown)
        )

    private fun updateSenderInfo(name: String, code: String, number: String) {
        deliveryInfo = deliveryInfo.let {
            it.copy(
                sender = it.sender.copy(
                    name = name,
                    phone = Phone(code, number)
                )
            )
        }
        deliveryInfoData.postValue(deliveryInfo)
    }

    /**
     * Uses the car class merged with the last posted contact info when both exist, otherwise the
     * bare car class. carClass must be set before this runs, which startDeliveryFlow does.
     */
    private fun buildOrderRequest(
        pickUpAddress: UIAddress,
        dropOffAddress: UIAddress,
        paymentMethod: PaymentMethod2
    ): DeliveryUIOrderRequest {
        val carClassInfo = carClass.value?.let { car ->
            deliveryInfoData.value?.let { info -> mergeCarClassWithInfo(info, car) }
        } ?: carClass.value

        val orderRequest = DeliveryUIOrderRequest(
            paymentMethod,
            pickUpAddress,
            entrance = pickUpAddress.entrance
        )
        orderRequest.startAddress = pickUpAddress
        // The drop-off goes in as an intermediate route point; the pickup is both the first
        // address and the start address.
        orderRequest.intermediateRoutePoints.add(dropOffAddress)
        orderRequest.carClass = carClassInfo
        orderRequest.orderCommentForDriver = pickUpAddress.comment

        return orderRequest
    }

    /**
     * Dial code precedence is the user's non-empty phone dial code, then the city calling code,
     * then "+380". For example, an empty dial code and a city code of "+48" yield "+48". The same
     * state object is returned each time, so holders see later updates.
     */
    fun updatePersonInfo(user: DeliveryUser?): MutableState<ContactInfoBottomSheet> {
        val dialCode = user?.phone?.dialCode?.takeIf { it.isNotEmpty() }
            ?: user?.city?.callingCode ?: "+380"
        val phoneNumber = user?.phone?.number ?: ""
        val name = user?.name ?: ""
        personInfoState.value = ContactInfoBottomSheet(dialCode, phoneNumber, name)
        return personInfoState
    }

    /**
     * Counts zero when the surcharge has not loaded yet or to-door is off.
     */
    private fun getToDoorSurchargeValue(toDoor: Boolean) =
        if (toDoor) toDoorSurcharge.value?.amount ?: 0 else 0

    /**
     * Only adjusts a cost already loaded. With a surcharge of 50 and no to-door already included,
     * the offset is 50 for to-door and 0 otherwise. When it is already included, the offset is 0
     * for to-door and -50 without it. The flag is stored regardless.
     */
    fun setToDoor(toDoor: Boolean) {
        isToDoor = toDoor
        orderCostData.value?.getData()?.let { deliveryCost ->
            val surcharge = deliveryCost.copy()
            val isDiscountApplied = costCalculationSection.getOrderStatus()?.toDoor ?: false
            // When the calculated cost already includes the to-door surcharge, it is subtracted instead of added
            val recommendedOffset = if (isDiscountApplied) {
                -getToDoorSurchargeValue(!toDoor)
            } else {
                getToDoorSurchargeValue(toDoor)
            }
            surcharge.setRecommendedOffset(recommendedOffset)
            orderCostData.postValue(UiResource.Success2(surcharge))
        }
        updateInfoFlag(toDoor)
    }

    fun getCarClassInfo(): DeliveryUICarClass? {
        return carClass.value?.let { car ->
            deliveryInfoData.value?.let { info -> mergeCarClassWithInfo(info, car) }
        }
    }

    /**
     * Starts a load on every call and returns the same LiveData, which receives the value when it
     * arrives.
     */
    fun loadToDoorSurcharge(): LiveData<DeliveryMoney> {
        getToDoorSurchargeUseCase.execute()
            .ioToMainSingle()
            .subscribe(
                { onToDoorSurchargeLoaded(it) },
                ::defaultHandleException
            ).addDisposable()
        return toDoorSurcharge
    }

    /**
     * Fields are stored before processing because buildOrderRequest reads carClass. A null open
     * mode applies no apartment info. loadMe later fills the contact slot chosen by the role set
     * here.
     */
    fun startDeliveryFlow(
        carClass: DeliveryUICarClass,
        deliveryAddress: DeliverySelectedAddress,
        deliveryRole: DeliveryRole,
        googlePayDriver: GooglePayHandler
    ) {
        this.carClass.value = carClass
        this.deliveryAddress = deliveryAddress
        this.deliveryRole = deliveryRole

        processDeliveryAddress(deliveryAddress, googlePayDriver, false)
        applyRoutePoint(null, deliveryAddress)
        loadMe()
        trackRecipientInfoScreen()
    }

    private fun hasNoOrderEntity() = createOrderProvider.getSession() == null

    private fun onCreateOrderFlowLoaded() {
        subscribeToCostUpdates()
    }

    private fun onToDoorSurchargeLoaded(surcharge: DeliveryMoney) {
        toDoorSurcharge.postValue(surcharge)
    }

    /**
     * The old error callback is detached before the route changes, and forceCreate rebuilds the
     * session for the new addresses.
     */
    fun updateDeliveryAddress(
        deliveryAddress: DeliverySelectedAddress,
        googlePayDriver: GooglePayHandler
    ) {
        clearCostErrorListener()
        this.deliveryAddress = deliveryAddress
        processDeliveryAddress(deliveryAddress, googlePayDriver, true)
        applyRoutePoint(deliveryAddress.openMode, deliveryAddress)
    }

    fun clearCostErrorListener() {
        costCalculationSection.setCallback(null)
    }

    fun trackContactInfoBottomSheet(uiDeliveryRole: MessageParty) {
        infoEventUseCase.track(
            "delivery_contact_info_bottomsheet", mapOf(
                "creator_type" to getCreatorType(),
                "subject_type" to getSubjectType(uiDeliveryRole),
            )
        )
    }

    fun trackContactBookPaste() {
        val cityId = getCachedCityUseCase.getCity()?.id ?: ""
        infoEventUseCase.track(
            "contact_book_paste_delivery", mapOf(
                "CityID" to cityId,
                "creator_type" to getCreatorType()
            )
        )
    }

    fun trackSavedContactInfoBottomSheet(uiDeliveryRole: MessageParty) {
        infoEventUseCase.track(
            "delivery_contact_info_bottomsheet_saved", mapOf(
                "delivery_type" to DestinationLabels.destinationLabel(isToDoor),
                "subject_type" to getSubjectType(uiDeliveryRole),
                "creator_type" to getCreatorType(),
            )
        )
    }

    fun trackRecipientInfoSuccess(info: DeliveryInfo?) {
        if (info == null) {
            return
        }
        infoEventUseCase.track(
            "delivery_recipient_info_success", mapOf(
                "delivery_type" to DestinationLabels.destinationLabel(isToDoor),
                "recipient_data" to buildAddressParams(info.recipient),
                "sender_data" to buildAddressParams(info.sender),
                "creator_type" to getCreatorType()
            )
        )
    }

    /**
     * Names are trimmed before they are stored; any role other than SENDER updates the recipient.
     */
    fun setPersonInfo(uiDeliveryRole: MessageParty, name: String, phone: OrderOptions.Contact) {
        if (uiDeliveryRole == MessageParty.SENDER) {
            updateSenderInfo(name.trim(), phone.dialCode, phone.number)
        } else {
            updateRecipientInfo(name.trim(), phone.dialCode, phone.number)
        }
    }

    /**
     * Only the first phone of the contact is used, and an empty string is parsed when the contact
     * has none. Arguments are positional: dial code, number, then name.
     */
    fun setNameAndPhoneFromContact(nameAndPhone: NameAndPhone) {
        val parsedPhone = PhoneCountry.toPhone(nameAndPhone.phones.firstOrNull() ?: "")
        val name = nameAndPhone.name
        personInfoState.value = personInfoState.value.copy(parsedPhone.dialCode, parsedPhone.number, name)
    }

    /**
     * Replaces the whole apartment info of one side, unlike setEntrance, which edits only the
     * entrance.
     */
    fun setApartmentInfo(uiDeliveryRole: MessageParty, uiApartmentInfo: ApartmentInfo2) {
        deliveryInfo = when (uiDeliveryRole) {
            MessageParty.SENDER -> {
                deliveryInfo.copy(sender = deliveryInfo.sender.copy(apartmentInfo = uiApartmentInfo))
            }
            MessageParty.RECIPIENT -> {
                deliveryInfo.copy(recipient = deliveryInfo.recipient.copy(apartmentInfo = uiApartmentInfo))
            }
        }
        deliveryInfoData.postValue(deliveryInfo)
    }

    /**
     * Applies only to the sender. When the sender has no apartment info, the safe call keeps it
     * null and the entrance is dropped.
     */
    fun setEntrance(entrance: String) {
        deliveryInfo = deliveryInfo.copy(
            sender = deliveryInfo.sender.copy(
                apartmentInfo = deliveryInfo.sender.apartmentInfo?.copy(
                    entrance = entrance
                )
            )
        )
        deliveryInfoData.postValue(deliveryInfo)
    }

    /**
     * The cost cache is cleared before the session is closed.
     */
    fun cancelOrder() {
        costCalculationSection.clearCache()
        createOrderProvider.closeSession()
    }

    fun resolveDeliveryRole(info: DeliveryInfo?) {
        // The current user's phone decides whether they are the sender, the recipient or a third party
        val currentPhone = currentUser?.phone ?: ""
        val senderRole = PhoneNumbers.isSamePhone(
            currentPhone,
            info?.sender?.phone?.getFullNumber()
        )
        // The sender match is checked first, so when both phones match the user the role is
        // SENDER. Anything unmatched becomes THIRD_PARTY.
        val role = if (senderRole) {
            DeliveryRole.SENDER
        } else if (PhoneNumbers.isSamePhone(currentPhone, info?.recipient?.phone?.getFullNumber())) {
            DeliveryRole.RECIPIENT
        } else {
            DeliveryRole.THIRD_PARTY
        }

        setDeliveryRoleUseCase.setDeliveryRole(role)
    }

    /**
     * The !! throws NullPointerException if the selector returns no payment method.
     */
    private fun mapCostParams(googlePayEnabled: Boolean, aroundTown: Boolean) =
        PlaceMapper
            .map(getLastPaymentMethodUseCase.selectPaymentMethodFor(googlePayEnabled, aroundTown)!!)

    /**
     * Public accessor with the same throwing behavior as requireCreateOrderEntity.
     */
    fun getOrderEntity() = requireCreateOrderEntity()

    fun getDeliveryAddress(): DeliverySelectedAddress {
        return deliveryAddress
    }

    fun getDeliveryInfoData(): LiveData<DeliveryInfo> {
        return deliveryInfoData
    }

    fun getOrderCostData(): LiveData<UiResource<DeliveryUIOrderCost>> {
        return orderCostData
    }

    /**
     * Changes only the draft dial code; deliveryInfo is untouched until setPersonInfo.
     */
    fun setDialCode(dialCode: String) {
        personInfoState.value = personInfoState.value.copy(dialCode = dialCode)
    }
}
