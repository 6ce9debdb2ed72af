/*
 * Shows car classes in a horizontal carousel, merges live fare estimates into them, keeps one
 * class selected and turns taps into selection, option defaults or follow-up actions. After
 * inflation, bindViews fills the adapter from the provider's current list and subscribes to two
 * streams. One stream combines fares with the class list, rewrites each class's estimate text and
 * availability, diffs the result against the adapter and picks a selection. The other stream
 * copies option changes for a class onto the matching adapter item. The adapter's items and
 * selectedPosition, plus the skipNextUpdate flag, are the state these paths share.
 */
package app.flow.view

import app.carclass.CarClassAdapter
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.flowcore.base.interactors.CarClassInteractor
import app.address.ProductFare
import app.route.contract.FlowInteractor
import steps.OrderItemType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import java.util.concurrent.Callable
import app.mapping.AddressMapper
import app.mapping.buildEtaAndCostText
import ui.recycler.ItemAdapter
import app.ui.ResourcesProvider
import app.ride2.UnavailableProductDescriptionMapper
import app.route.contract.CarClassSelectionHandler
import ui.base.StepItemView
import ua.com.renritra.R
import ua.com.renritra.util.recycler.CenterLayoutManager
import ua.com.renritra.domain.models.growth.EtaDecreaseGroup
import ua.com.renritra.domain.models.growth.EtaDecreaseOverTenMinGroup
import ua.com.renritra.domain.models.growth.PromoCodeGroup
import ua.com.renritra.domain.models.order.create.CarType
import ua.com.renritra.domain.models.order.create.ProductFareUnavailabilityReason
import app.order.ui.UiCarClass
import app.order.ui.UiCarClass.UiChildCarSeat
import app.order.ui.UiCarClass.UiDriverGearType
import app.order.ui.UiCarClass.UiSeats
import app.util.replaceContents
import app.ui.ext.inflateLayout

class CarClassCarouselStep(
    flowStepItem: OrderItemType,
    resourcesProvider: ResourcesProvider,
    private val carClassInteractor: CarClassInteractor,
    private val flowInteractor: FlowInteractor,
    private val promoCodeGroup: PromoCodeGroup,
    private val decreaseEtaGroup: EtaDecreaseGroup,
    private val decreaseEtaOverTenMinGroup: EtaDecreaseOverTenMinGroup
) : StepItemView(flowStepItem) {

    /**
     * Both casts throw ClassCastException if the interactor returns other implementations, so
     * construction fails early rather than on first use.
     */
    private val carClassDataProvider = (carClassInteractor.dataProvider() as CarClassInteractor.CarClassDataProvider)
    private val carClassActions = (carClassInteractor.actions as CarClassInteractor.CarClassActions)

    /**
     * Mirrors the most recent fare list, replaced through doOnNext on the fare stream before each
     * combine.
     */
    private val estimates = mutableListOf<ProductFare>()
    private val carClassAdapter = CarClassAdapter(resourcesProvider)
    private val reasonStringResolver = UnavailableProductDescriptionMapper()

    private lateinit var rvCarClasses: RecyclerView
    private lateinit var container: LinearLayout

    // false while an automatically applied selection is expected to come back from the provider
    private var skipNextUpdate = true

    /**
     * The views must be bound here before setContainerBackground is called, because container is
     * lateinit.
     */
    override fun createView(context: Context) = inflateView(context).apply {
        bindViews(this)
    }

     /**
      * Top position gets the rounded-top shape, any other position the plain white one; calling
      * this before createView throws UninitializedPropertyAccessException.
      */
     fun setContainerBackground(isTop: Boolean) {
        if (isTop) {
            container.setBackgroundResource(R.drawable.shape_rectangle_corners_top_bg)
        } else {
            container.setBackgroundResource(R.drawable.shape_rectangle_white_bg)
        }
    }

    private fun bindViews(view: View) {
        container = view.findViewById(R.id.llContainerCarousel)
        rvCarClasses = view.findViewById(R.id.rvCarClasses)
        carClassAdapter.setClickListener(ItemAdapter.OnItemClickListener { item, position, _ -> onCarClassClicked(position, item) })
        rvCarClasses.layoutManager = CenterLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        rvCarClasses.adapter = carClassAdapter
        // Seeds the adapter synchronously so the carousel has content before either stream emits.
        setInitialCarClasses(carClassDataProvider.getCarClassList())
        subscribeToCarClasses(view.context)
    }

    private fun subscribeToCarClasses(context: Context) {
        addDisposable(carClassDataProvider.carClassObservable()
                .subscribe { carClass -> onCarClassUpdate(carClass) })

        // combineLatest emits only once both the fare stream and the class-list stream have
        // produced a value, then again on every new value from either.
        addDisposable(Observable.combineLatest(
                carClassDataProvider.fareEstimates()
                        .doOnNext { this.onEstimatesReceived(it) },
                carClassDataProvider.carClassListObservable(),
                BiFunction<List<ProductFare>, List<UiCarClass>, List<UiCarClass>> { productFares, carClasses ->
                    return@BiFunction combineEstimates(context, productFares, carClasses)
                }
            )
            .map { mapToDiffInput(it) }
            .subscribe { onDiffReady(it) })
    }

    /**
     * With an empty fare list the classes pass through untouched and the provider is not updated,
     * because the early return skips the also block.
     */
    private fun combineEstimates(
        context: Context,
        productFares: List<ProductFare>,
        carClasses: List<UiCarClass>
    ): List<UiCarClass> {
        if (productFares.isEmpty()) {
            return carClasses
        }
        // Classes without a fare of exactly the same product type are dropped; this match is
        // case-sensitive, unlike getAvailability and getEstimatesText, which ignore case.
        return carClasses
            .filter { uiCarClass ->
                productFares.any { productFare -> productFare.productType == uiCarClass.carClassType }
            }.let {  uiCarClasses ->
                // calculate productFares after ETA discount
                val uiCarClassesFare = uiCarClasses
                    .mapNotNull { uiCarClass ->
                        productFares.find { productFare -> productFare.productType == uiCarClass.carClassType }
                    }.mapNotNull { productFare ->
                        productFare.applyEtaDecrease(decreaseEtaGroup)
                    }
                // Example with group B: taxi ETA 7 and comfort ETA 3 become 6 and 3, since only
                // ETAs of 5 or more are reduced.
                uiCarClasses.map {
                    val carClassFare = it.carClassType
                        ?.let { carClassType-> getAvailability(uiCarClassesFare, carClassType) }

                    // The decrease is applied once to the original fare here, so this value
                    // matches the decreased fare held in uiCarClassesFare.
                    val carClassFareUiDecreased = productFares.
                        find { productFare -> productFare.productType == it.carClassType }
                        ?.applyEtaDecrease(decreaseEtaGroup)

                    // Only when this class holds the lowest estimate is its decreased fare
                    // forwarded to the text builder; otherwise null is passed.
                    val isLowest = carClassFareUiDecreased
                        ?.let { carClassFareUiDecreased -> AddressMapper.isLowestEstimate(carClassFareUiDecreased, uiCarClassesFare) } ?: false

                    // A class with no matching fare ends up unavailable with a null reason.
                    it.copy(
                        estimates = getEstimatesText(
                                context,
                                uiCarClassesFare,
                                it.carClassType,
                                if (isLowest) carClassFareUiDecreased else null,
                                carClassDataProvider.isEstimatedArrivalTimeEnabled(),
                                promoCodeGroup,
                                decreaseEtaOverTenMinGroup)
                        , available = carClassFare?.first ?: false
                        , productUnavailabilityReason = carClassFare?.second)
                }
            }.also {
                // The evaluated list, in carousel order, is handed back to the provider after each
                // non-empty fare update.
                carClassDataProvider.setCarClassesAfterEstimateEvaluation(it)
            }
    }

    /**
     * If the order's selected class is not in the list, the index is -1: the list is shown
     * unchanged, nothing is highlighted and the delayed scroll is ignored by its range check.
     */
    private fun setInitialCarClasses(carClassList: MutableList<UiCarClass>) {
        val selectedCarClass = carClassDataProvider.getOrderOptions() as? UiCarClass
        val selectPosition = carClassList.indexOfFirst { it.id == selectedCarClass?.id }
        val correctedCarClassList = replaceItemAt(selectPosition, carClassList, selectedCarClass)

        carClassAdapter.resetItems(correctedCarClassList)
        carClassAdapter.selectedPosition = selectPosition

        scrollToPosition(selectPosition)
    }

    /**
     * Falls back to 0 when nothing is available or the list is empty. For example, availability
     * [false, true, true] gives 1 and [false, false] gives 0.
     */
    private fun findFirstAvailableIndex(input: List<UiCarClass>): Int {
        return input.indexOfFirst { it.available }.takeIf { it >= 0 } ?: 0
    }

    /**
     * Gives minivan, kids and driver classes a default option before selecting; every other type
     * is selected unchanged. The type match ignores case.
     */
    private fun applyCarClassDefaults(carClass: UiCarClass?) {
        if (carClass == null) return

        val adjustedCarClass = when (carClass.carClassType.lowercase()) {
            "minivan" -> carClass.copy(seats = UiSeats("6"))
            "kids" -> carClass.copy(childCarSeat = UiChildCarSeat("forward_facing"))
            "driver" -> carClass.copy(driverGearType = UiDriverGearType("auto"))
            else -> carClass
        }
        (carClassInteractor.dataProvider() as CarClassSelectionHandler).select(adjustedCarClass)
    }

    /**
     * When skipNextUpdate is false, this update is dropped and the flag is reset to true, so
     * exactly one update is ignored after an automatic selection.
     */
    private fun applyCarClassUpdate(carClass: UiCarClass) {
        if (!skipNextUpdate) {
            skipNextUpdate = true
            return
        }

        // The match is by type, ignoring case; an update for a type not in the carousel is
        // ignored.
        val index = indexOfCarClass(carClass)
        if (index < 0) return

        val oldCarClass = carClassAdapter.getItem(index)
        // Only the option field that belongs to the type is copied onto the adapter's item in
        // place; other types change nothing.
        when (carClass.carClassType.lowercase()) {
            "driver" -> oldCarClass.driverGearType = carClass.driverGearType
            "kids" -> oldCarClass.childCarSeat = carClass.childCarSeat
            "delivery" -> oldCarClass.delivery = carClass.delivery
            "minivan" -> oldCarClass.seats = carClass.seats
        }
        // Scrolls only when the selection actually moves, avoiding a redundant smooth scroll.
        if (index != carClassAdapter.selectedPosition) {
            scrollToPosition(index)
        }
        carClassAdapter.selectedPosition = index
    }

    /**
     * The 400 ms delay lets pending layout changes settle. The range is checked when the task
     * runs, so -1 or positions removed in the meantime are skipped.
     */
    private fun scrollToPosition(position: Int) {
        rvCarClasses.postDelayed({
            if (position in 0 until carClassAdapter.itemCount) {
                rvCarClasses.smoothScrollToPosition(position)
            }
        }, ANIMATION_DURATION_MS)
    }

    /**
     * Runs on a tap on the already selected class. Unknown types go to the generic action unless
     * CarType reports them as dynamic, in which case nothing happens.
     */
    private fun dispatchCarClassSelection(carClass: UiCarClass) {
        when (carClass.carClassType.lowercase()) {
            "inclusive" -> carClassActions.onInclusive(carClass)
            "driver" -> carClassActions.onDriver(carClass)
            "evacuationmd" -> carClassActions.onEvacuationMd(carClass)
            "kids" -> carClassActions.onKids(carClass)
            "taxi" -> carClassActions.onTaxi(carClass)
            "delivery" -> carClassActions.onDelivery(carClass)
            "minivan" -> carClassActions.onMinivan(carClass)
            else -> {
                if (!CarType.isDynamicCarType(carClass.carClassType)) {
                    carClassActions.onOtherCarClass(carClass)
                }
            }
        }
    }

    /**
     * Runs on a tap on a different class. Taxi is selected as is, evacuationmd opens the
     * evacuation flow without selecting, and other types get their defaults first.
     */
    private fun dispatchCarClassClick(carClass: UiCarClass) {
        when (carClass.carClassType.lowercase()) {
            "taxi" -> handleTaxi(carClass)
            "evacuationmd" -> handleEvacuation(carClass)
            else -> applyCarClassDefaults(carClass)
        }
    }

    private fun handleTaxi(carClass: UiCarClass) {
        (carClassInteractor.dataProvider() as CarClassSelectionHandler).select(carClass)
    }

    private fun handleEvacuation(carClass: UiCarClass) {
        flowInteractor.openEvacuation(carClass)
    }

    /**
     * The previous position is read before any branch runs so reportCarClassSelection can tell
     * whether the tap moved the selection. This method never sets selectedPosition itself.
     */
    private fun onCarClassClicked(position: Int, carClass: UiCarClass) {
        val previousPosition = carClassAdapter.selectedPosition
        when {
            !carClass.available -> reportUnavailable(carClass.productUnavailabilityReason, carClass.carClassType)
            carClassAdapter.selectedPosition == position -> dispatchCarClassSelection(carClass)
            else -> dispatchCarClassClick(carClass)
        }
        reportCarClassSelection(position, previousPosition, carClass)
    }

    /**
     * The item takes the place of the list entry but keeps that entry's computed estimates and
     * availability. A negative position or null item returns the same list; otherwise a modified
     * copy is returned.
     */
    private fun replaceItemAt(
        position: Int,
        list: List<UiCarClass>,
        item: UiCarClass?
    ): List<UiCarClass> = when {
        position < 0 || item == null -> list
        else -> list.toMutableList().apply {
            this[position] = item.copy(
                    estimates = this[position].estimates,
                    available = this[position].available
                )
        }
    }

    private fun indexOfCarClass(carClass: UiCarClass): Int = carClassAdapter.getItems()
        .indexOfFirst {
            it.carClassType.equals(carClass.carClassType, ignoreCase = true)
        }

    /**
     * Counts fares sharing the lowest fare's ETA; the simplified text is used only when exactly
     * one does. For example, ETAs 3, 6 and 3 with the lowest at 3 give a count of 2, so the text
     * is not simplified. With a null lowest fare, fares with a null ETA are counted. Returns null
     * when no fare matches the type.
     */
    private fun getEstimatesText(
        context: Context,
        estimates: List<ProductFare>,
        carClassType: String?,
        carClassFareDecreased: ProductFare?,
        isEstimatedArrivalTimeEnabled: Boolean,
        promoCodeLearnMore: PromoCodeGroup,
        etaDecreaseOverTenMinGroup: EtaDecreaseOverTenMinGroup
    ): CharSequence? {
        val estimatesWithLowEta = estimates.count { it.pickupEtaInMinutes == carClassFareDecreased?.pickupEtaInMinutes }
        val shouldShowSimplifiedEta = estimatesWithLowEta == 1
        return estimates.firstOrNull { it.productType.equals(carClassType, ignoreCase = true) }
            ?.buildEtaAndCostText(
                context,
                isEstimatedArrivalTimeEnabled, carClassFareDecreased, shouldShowSimplifiedEta,promoCodeLearnMore, etaDecreaseOverTenMinGroup)
    }

    /**
     * Yields (false, null) when no fare matches the type.
     */
    private fun getAvailability(estimates: List<ProductFare>, carClassType: String?): Pair<Boolean, String?> {
        val correspondingFare = estimates.firstOrNull { it.productType.equals(carClassType, ignoreCase = true) }
        return Pair(correspondingFare?.isAvailable ?: false, correspondingFare?.unavailabilityReason)
    }

    private fun reportUnavailable(reason: String?, carClass: String) = when {
        else -> carClassActions.showUnavailable(reason, carClass)
    }

    /**
     * A tap on an available class is reported only when it moved the selection. For an unavailable
     * class, a reason that ProductFareUnavailabilityReason does not recognise is sent as
     * "unknown", together with the resource entry name of the mapped description.
     */
    private fun reportCarClassSelection(position: Int, previousPosition: Int, carClass: UiCarClass) {
        if (carClass.available && position != previousPosition) {
            flowInteractor.selectCarClass(carClass.carClassType, carClass.available)
        } else if (!carClass.available) {
            val isContains = ProductFareUnavailabilityReason.isContains(carClass.productUnavailabilityReason)
            val reason = if (isContains) carClass.productUnavailabilityReason ?: UNKNOWN else UNKNOWN
            val unavailableMessage = reasonStringResolver.getUnavailableDescription(carClass.productUnavailabilityReason)
            val rawResourceName = container.resources.getResourceEntryName(unavailableMessage)
            flowInteractor.showUnavailableReason(carClass.carClassType, carClass.available, reason, rawResourceName)
        }
    }

    private fun onEstimatesReceived(estimatesList: List<ProductFare>) = estimates.replaceContents(estimatesList)
    private fun onCarClassUpdate(carClass: UiCarClass) = applyCarClassUpdate(carClass)
    private fun onDiffReady(diff: Pair<List<UiCarClass>, DiffUtil.DiffResult>) = applyDiffResult(diff)

    /**
     * The Callable defers reading the adapter items until map runs, so the diff starts from what
     * is on screen at that moment.
     */
    private fun mapToDiffInput(input: List<UiCarClass>) = calculateDiff(input, Callable { this.getCurrentItems() })

    /**
     * Keeps the order's selected class if it is present and available in the new data; otherwise
     * it falls back to the first available index. Example: data [A off, B on, C on] with A
     * selected gives position 1: B gets its defaults and is selected, and the next option update
     * is skipped. With C selected, position 2 is kept and C's object replaces its entry.
     */
    private fun applyDiffResult(result: Pair<List<UiCarClass>, DiffUtil.DiffResult>) {
        val data = result.first
        val selectedCarClass = carClassDataProvider.getOrderOptions() as? UiCarClass
        val selectedCarClassId = selectedCarClass?.id

        // False both when nothing is selected and when the selected id is missing from the new
        // data.
        val selectedCarClassAvailable = data.find { it.id == selectedCarClassId }?.available ?: false

        val cheapestParameters = findFirstAvailableIndex(data)
        val selectedPosition =
            when (selectedCarClassAvailable) {
                true -> data.indexOfFirst { it.id == selectedCarClassId }
                false -> cheapestParameters
            }

        carClassAdapter.selectedPosition = selectedPosition
        var carClass = selectedCarClass
        if (!selectedCarClassAvailable) {
            carClass = data.getOrNull(cheapestParameters)
            // The flag is armed only if a fallback class exists, so an empty list never swallows a
            // later update.
            if (carClass != null) skipNextUpdate = false
            applyCarClassDefaults(carClass)
        }
        val correctedData = replaceItemAt(selectedPosition, data, carClass)

        carClassAdapter.replaceItems(correctedData, false)
        // An empty adapter is refreshed fully instead of through the diff.
        if (carClassAdapter.isEmpty) {
            carClassAdapter.notifyDataSetChanged()
        } else {
            result.second.dispatchUpdatesTo(carClassAdapter)
        }
        scrollToPosition(selectedPosition)
    }

    /**
     * Returns the new list paired with the diff from the adapter's current items to it, so
     * applyDiffResult can install both together.
     */
    private fun calculateDiff(
        data: List<UiCarClass>,
        currentProducer: Callable<List<UiCarClass>>
    ) = data to DiffUtil.calculateDiff(CarClassAdapter.CarClassDiffCallback(currentProducer.call(), data))

    private fun getCurrentItems() = carClassAdapter.getItems()

    private fun inflateView(context: Context) =
        inflateLayout(context, R.layout.item_select_car_class_carousel_vertical_fic)

    companion object {
        private const val ANIMATION_DURATION_MS: Long = 400
        // Reason sent when the class carries no recognised unavailability reason.
        private const val UNKNOWN = "unknown"
    }

    /**
     * Only group B changes anything: an ETA of 5 or more drops by one minute in a copy, so 5
     * becomes 4 while 4 stays 4. A null ETA or any other group returns this fare itself.
     */
    private fun ProductFare.applyEtaDecrease(etaDecreaseGroup: EtaDecreaseGroup) : ProductFare {
        val pickupEtaInMinutes = this.pickupEtaInMinutes
        if (pickupEtaInMinutes == null) {
            return this
        }

        return when (etaDecreaseGroup) {
            EtaDecreaseGroup.B -> {
                when (pickupEtaInMinutes) {
                    in 5..Long.MAX_VALUE ->
                        this.copy(pickupEtaInMinutes = pickupEtaInMinutes - 1)
                    else -> this
                }
            }
            else -> {
                this
            }
        }
    }
}
