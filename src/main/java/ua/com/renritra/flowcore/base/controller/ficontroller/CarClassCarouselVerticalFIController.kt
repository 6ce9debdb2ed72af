/*
 * Shows car classes in a horizontal carousel, keeps its selection and price text in step with the
 * car class data provider, and routes taps by class type. getItemView inflates the layout, and
 * initViews wires the adapter, fills it from the current class list and then subscribes to two
 * streams. The selected-class stream patches type-specific option fields on the matching item and
 * moves the selection to it. The combined fares and class-list stream rebuilds the items with
 * price text, diffs them against the adapter's contents and applies the diff. The cached fares,
 * the adapter's items and its selectedPosition are state shared by the stream handlers and the tap
 * handlers.
 */
package ua.com.renritra.flowcore.base.controller.ficontroller

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import ua.com.renritra.R
import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.domain.models.order.create.CarType
import ua.com.renritra.domain.util.replaceContent
import ua.com.renritra.flowcore.base.controller.abs.AbsFlowStepItemController
import ua.com.renritra.flowcore.base.controller.ficontroller.extra.CarClassesCarouselVerticalRVAdapter
import ua.com.renritra.flowcore.base.interactors.CarClassInteractor
import ua.com.renritra.flowcore.stepitems.FlowStepItem
import ua.com.renritra.models.UICarClass
import ua.com.renritra.models.UIProductFare
import ua.com.renritra.screen.flow.createorder.contract.OrderFlowInteractor
import ua.com.renritra.uicomponents.util.view.inflate
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.util.makeStrikethrough
import ua.com.renritra.util.recycler.CenterLayoutManager

class CarClassCarouselVerticalFIController(
        flowStepItem: FlowStepItem,
        private val carClassInteractor: CarClassInteractor,
        private val flowInteractor: OrderFlowInteractor
) : AbsFlowStepItemController(flowStepItem) {

    private val adapter = CarClassesCarouselVerticalRVAdapter()
    /**
     * Holds the latest fare estimates, replaced on each fare emission. The delivery handlers read
     * it to check for delivery conditions. Until the first emission it is empty, so delivery falls
     * back to direct selection or the info sheet.
     */
    private var fares: MutableList<UIProductFare> = ArrayList()
    /**
     * Assigned in initViews. Calling setTopElevation before getItemView fails because this is
     * still uninitialised.
     */
    private lateinit var container: LinearLayout
    private lateinit var rvCarClasses: RecyclerView

    override fun getItemView(context: Context): View {
        val view = inflateView(context)
        initViews(view)
        return view
    }

    private fun inflateView(context: Context) = inflate(context, R.layout.item_select_car_class_carousel_vertical_fic)

    fun setTopElevation(needElevation: Boolean) {
        if (needElevation) container.setBackgroundResource(R.drawable.shape_rectangle_corners_top_bg)
        else container.setBackgroundResource(R.drawable.shape_rectangle_white_bg)
    }

    private fun initViews(view: View) {
        with(view) {
            container = findViewById(R.id.llContainerCarousel)

            rvCarClasses = findViewById(R.id.rvCarClasses)
            adapter.setItemClickListener(object : ItemClickListener<UICarClass> {
                override fun onItemClick(item: UICarClass, position: Int, view: View) {
                    onCarClassClicked(position, item)
                }
            })
            rvCarClasses.layoutManager = CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvCarClasses.adapter = adapter

            // Fills the carousel from the current snapshot before subscribing, so it is not empty
            // while the streams have yet to emit.
            updateCarClasses(carClassInteractor.dataProvider().allCarClasses)
            subscribeToCarClasses(context)
        }
    }

    private fun updateCarClasses(list: List<UICarClass>) {
        adapter.isPoolOrderCanBeCreated = flowInteractor.isPoolOrderCanBeCreated()
        val carClass = carClassInteractor.dataProvider().getCarClass()
        // The selected class is matched by id. The result is -1 when nothing is selected or the
        // class is absent, and then the list is kept as given, selectedPosition becomes -1 and no
        // scroll happens.
        val selectedClassIndex = list.indexOfFirst { it.id == carClass?.id }
        adapter.updateItems(withSelectedCarClass(selectedClassIndex, list, carClass))
        adapter.selectedPosition = selectedClassIndex
        scrollToPosition(selectedClassIndex)
    }

    // Puts the selected car class at its index, keeping that item's estimates
    private fun withSelectedCarClass(selectedClassIndex: Int, list: List<UICarClass>, carClass: UICarClass?): List<UICarClass> {
        // For example, with list [a, b, c] and b selected at index 1, item 1 becomes a copy of the
        // provider's b that keeps list[1].estimates, so the price text built for the list is not
        // lost.
        return if (selectedClassIndex >= 0) {
            val mutableList = list.toMutableList()
            mutableList[selectedClassIndex] = carClass!!.copy(
                    estimates = list[selectedClassIndex].estimates
            )
            mutableList
        } else {
            list
        }
    }

    @Suppress("ComplexMethod")
    private fun subscribeToCarClasses(context: Context) {
        // Option changes on the selected class (gear type, child seat, seats, delivery) are copied
        // onto the carousel item of the same type.
        carClassInteractor.dataProvider().carClassObservable().subscribe { carClass: UICarClass ->
            updateCarClassItem(carClass)
        }.also { addToSubscribers(it) }

        // combineLatest emits once both streams have emitted, then again on every emission of
        // either. The doOnNext stores the fares in the cache before they are combined.
        Observable.combineLatest(
                carClassInteractor.dataProvider().fareEstimates()
                        .doOnNext { fares.replaceContent(it) },
                carClassInteractor.dataProvider().carClassListObservable(),
                BiFunction { fareEstimates: List<UIProductFare>, carClassesList: List<UICarClass> ->
                    if (fareEstimates.isNotEmpty()) {
                        carClassesList.map {
                            it.copy(
                                    estimates = buildPriceText(context, fareEstimates, it.carClassType)
                            )
                        }
                    } else carClassesList
                })
                .map { Pair(it, DiffUtil.calculateDiff(CarClassesCarouselVerticalRVAdapter.Diff(adapter.getItems(), it))) }
                .subscribe { applyDiffs(it) }.also { addToSubscribers(it) }
    }

    private fun applyDiffs(diffs: Pair<List<UICarClass>, DiffUtil.DiffResult>) {
        adapter.isPoolOrderCanBeCreated = flowInteractor.isPoolOrderCanBeCreated()
        val newClasses = diffs.first
        val carClass = carClassInteractor.dataProvider().getCarClass()
        val selectedClassIndex = newClasses.indexOfFirst { it.id == carClass?.id }
        adapter.updateItems(withSelectedCarClass(selectedClassIndex, newClasses, carClass), false)

        // When the adapter holds no items, a full refresh is used in place of the diff.
        if (adapter.isEmpty()) {
            adapter.notifyDataSetChanged()
        } else {
            diffs.second.dispatchUpdatesTo(adapter)
        }

        adapter.selectedPosition = selectedClassIndex
        scrollToPosition(selectedClassIndex)
    }

    /**
     * Picks the first fare whose productType equals the class type, ignoring case, and returns
     * null if none matches. When multiplier < 1, the undiscounted price is shown struck through.
     * For example, totalCost 80 with multiplier 0.8 gives ceil(100) = 100. Otherwise totalCost is
     * shown, struck through when a discount exists.
     */
    private fun buildPriceText(context: Context, fareEstimates: List<UIProductFare>, carClassType: String?): CharSequence? {
        fareEstimates
                .firstOrNull { item -> item.productType.equals(carClassType, true) }
                ?.let {
                    return if (it.multiplier < 1F) {
                        val price = context.getString(
                                R.string.format_order_details_cost,
                                CountryInfo.codeToSymbol(it.currency),
                                Math.ceil((it.totalCost / it.multiplier).toDouble()).toFloat().toInt())
                        price.makeStrikethrough()
                    } else {
                        if (it.discount != null) {
                            val price = context.getString(
                                    R.string.format_order_details_cost,
                                    CountryInfo.codeToSymbol(it.currency),
                                    it.totalCost.toInt())
                            price.makeStrikethrough()
                        } else {
                            context.getString(R.string.format_order_details_cost, CountryInfo.codeToSymbol(it.currency), it.totalCost.toInt())
                        }
                    }
                }

        return null
    }

    private fun indexOfCarClass(uiCarClass: UICarClass): Int {
        // Matches on carClassType, ignoring case, and returns the first hit or -1.
        adapter.getItems().withIndex().forEach {
            if (it.value.carClassType.equals(uiCarClass.carClassType, true)) {
                return it.index
            }
        }

        return -1
    }

    private fun updateCarClassItem(uiCarClass: UICarClass) {
        val position = indexOfCarClass(uiCarClass)
        // Updates for a class type that is not in the carousel are ignored.
        if (position < 0) return

        with(adapter.getItem(position)) {
            // The item object held by the adapter is changed in place. Types other than these four
            // only move the selection.
            when (uiCarClass.carClassType!!.lowercase()) {
                DRIVER -> driverGearType = uiCarClass.driverGearType
                KIDS -> childCarSeat = uiCarClass.childCarSeat
                MINIVAN -> seats = uiCarClass.seats
                DELIVERY -> delivery = uiCarClass.delivery
            }
        }

        // A scroll happens only when the selection moves to a different item.
        if (position != adapter.selectedPosition) {
            scrollToPosition(position)
        }

        adapter.selectedPosition = position
    }

    /**
     * A tap on an unselected item selects it or opens that type's picker. A tap on the already
     * selected item opens the type's picker or details.
     */
    private fun onCarClassClicked(position: Int, carClass: UICarClass) {
        if (!isSelectedPosition(position)) {
            navigateToCarClass(carClass)
        } else {
            handleSelectedCarClick(carClass)
        }
    }

    private fun isSelectedPosition(position: Int): Boolean {
        return adapter.selectedPosition == position
    }

    private fun navigateToCarClass(carClass: UICarClass) {
        // The previous selection is passed along for delivery, or the tapped class when none is selected.
        val oldSelected = adapter.getItems().getOrNull(adapter.selectedPosition) ?: carClass
        when (carClass.carClassType!!.lowercase()) {
            DRIVER -> carClassInteractor.navigator().selectDriverCarType(carClass)
            KIDS -> carClassInteractor.navigator().selectKidsCarType(carClass)
            POOL -> selectPoolCarClass(carClass)
            MINIVAN -> carClassInteractor.navigator().selectBusPassengersCount(carClass)
            // The previous selection goes to the delivery picker, or the tapped class when nothing
            // was selected.
            DELIVERY -> handleDeliveryCarClass(oldSelected, carClass)
            else -> carClassInteractor.dataProvider().setCarClass(carClass)
        }
    }

    private fun handleSelectedCarClick(carClass: UICarClass) {
        when (carClass.carClassType!!.lowercase()) {
            DRIVER -> carClassInteractor.navigator().selectDriverCarType(carClass)
            KIDS -> carClassInteractor.navigator().selectKidsCarType(carClass)
            POOL -> selectPoolCarClass(carClass)
            MINIVAN -> carClassInteractor.navigator().selectBusPassengersCount(carClass)
            DELIVERY -> showDeliveryCarClassInfo(carClass)
            else -> {
                // Dynamic car types get no info sheet, so a tap on the selected one does nothing.
                if (!CarType.isDynamicCarType(carClass.carClassType)) {
                    carClassInteractor.navigator().showBottomSheetDialogCarClassInfo(carClass)
                }
            }
        }
    }

    private fun handleDeliveryCarClass(selectedCarClass: UICarClass, carClass: UICarClass) =
            if (fares.firstOrNull { it.productType.equals(DELIVERY, true) }
                            ?.hasConditions == true) {
                carClassInteractor.navigator().selectDeliveryCarType(selectedCarClass, carClass)
            } else {
                carClassInteractor.dataProvider().setCarClass(carClass)
            }

    private fun showDeliveryCarClassInfo(carClass: UICarClass) {
        if (fares.firstOrNull { it.productType.equals(DELIVERY, true) }?.hasConditions == true) {
            // Here the tapped class is passed as both the previous selection and the new one.
            carClassInteractor.navigator().selectDeliveryCarType(carClass, carClass)
        } else {
            carClassInteractor.navigator().showBottomSheetDialogCarClassInfo(carClass)
        }
    }

    private fun selectPoolCarClass(carClass: UICarClass) {
        // The flow is told about the pool tap first, then the pool picker opens, and the class is
        // stored last.
        flowInteractor.onPoolClicked()
        carClassInteractor.navigator().selectPoolCarType(carClass)
        carClassInteractor.dataProvider().setCarClass(carClass)
    }

    private fun scrollToPosition(position: Int) {
        // Runs 400 ms later. The position is checked against the item count at that time, because
        // the list can change during the delay. A -1 position (nothing selected) is ignored.
        rvCarClasses.postDelayed({
            if (position >= 0 && adapter.itemCount > position) {
                rvCarClasses.smoothScrollToPosition(position)
            }
        }, 400)
    }

    /**
     * Every carClassType is lowercased before it is compared with these values, so type matching
     * ignores case.
     */
    companion object {
        private const val DRIVER = "driver"
        private const val KIDS = "kids"
        private const val POOL = "pool"
        private const val DELIVERY = "delivery"
        private const val MINIVAN = "minivan"
    }

}
