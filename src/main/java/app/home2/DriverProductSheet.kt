/*
 * Shows a bottom sheet where the user picks automatic or manual transmission for a car class and
 * then confirms with a continue button. bindViews wires up the layout views, seeds the checkable
 * list from the gear type already stored in selectedCarClass, and fills in the image, the texts
 * and an optional insurance note. Every tap on an option writes the new gear type straight into
 * that same selectedCarClass object, so the caller's instance is changed. Continue hands that
 * object to the weakly held DriverProductCallback and closes the sheet. setCallback must be called
 * before the button is tapped, because callback is lateinit.
 */
package app.home2

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cell2.CheckableAdapter
import app.cell2.CheckableAdapter.CheckableItem
import app.carinfo.TransmissionSheet.TransmissionOption
import app.carinfo.TransmissionSheet.TransmissionOption.AutoOption
import app.carinfo.TransmissionSheet.TransmissionOption.ManualOption
import app.home.InsuranceData
import app.localization.getStringL
import app.mapping.insuranceInfo as getInsuranceInfo
import app.order.ui.UiCarClass
import app.order.ui.UiCarClass.UiDriverGearType
import app.ui.ResourcesProvider
import uj.BaseBottomSheet
import app.ui.ext.loadDrawable
import app.ui.ext.show
import ui.recycler.ItemAdapter.OnItemClickListener
import java.lang.ref.WeakReference
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ua.com.renritra.view.ProductInsuranceView
import ui.model.FontStyle2 as FontStyle

class DriverProductSheet(
    view: View,
    private val selectedCarClass: UiCarClass,
    private val resourcesProvider: ResourcesProvider,
    private val insuranceInfo: InsuranceData?
) : BaseBottomSheet(view), OnItemClickListener<CheckableItem<TransmissionOption>> {

    /**
     * Holds exactly two options in a fixed order; the first, AutoOption, is the fallback when no
     * stored gear type matches.
     */
    private val productList = listOf(AutoOption(context), ManualOption(context))

    private lateinit var rvList: RecyclerView
    private lateinit var tvTitle: TextView
    private lateinit var llContainer: LinearLayout
    private lateinit var llBottomContent: LinearLayout
    private lateinit var mainButton: MainButtonWithDescriptionCellView
    private lateinit var nestedScroll: NestedScrollView
    private lateinit var bottomSpace: View
    private lateinit var ivTop: ImageView
    private lateinit var cvInsurance: ProductInsuranceView
    /**
     * Held weakly, so the sheet does not keep the callback alive; if the callback has been
     * collected, continue only closes the sheet.
     */
    private lateinit var callback: WeakReference<DriverProductCallback>
    lateinit var tvHint: TextView
    lateinit var tvBottomContentTitle: TextView
    lateinit var tvSubTitle: TextView
    lateinit var tvDescription: TextView

    /**
     * Compares the height of the on-screen visible rect of contentView with the height of the
     * scroll child plus the modalPicker height, and returns true when the rect is no taller than
     * their sum. For example, a 800 px rect, a 500 px child and a 400 px picker give 800 - 900 =
     * -100, so the result is true.
     */
    private fun NestedScrollView.isBottomVisible(contentView: View): Boolean {
        val scrollRect = Rect()
        contentView.getGlobalVisibleRect(scrollRect).let {
            val childHeight = this.getChildAt(0).height
            val nestScrollHeight = this@DriverProductSheet.modalPicker.height
            return scrollRect.height() - (childHeight + nestScrollHeight) <= 0
        }
    }

    /**
     * Notifies before closing; if the weak reference returns null, the notification is skipped but
     * the sheet still closes.
     */
    private fun notifyCallback() {
        callback.get()?.onProductSelected(selectedCarClass)
        close()
    }

    override fun bindViews(view: View) {
        super.bindViews(view)

        rvList = view.findViewById(R.id.rvList)
        tvTitle = view.findViewById(R.id.tvDriverProductTitle)
        mainButton = view.findViewById(R.id.btMain)
        nestedScroll = view.findViewById(R.id.nestedScroll)
        bottomSpace = view.findViewById(R.id.bottomSpace)
        llContainer = view.findViewById(R.id.llTopContent)
        llBottomContent = view.findViewById(R.id.llBottomContent)
        ivTop = view.findViewById(R.id.ivTop)
        tvHint = view.findViewById(R.id.tvHint)
        tvBottomContentTitle = view.findViewById(R.id.tvTransmissionTypeTitle)
        tvSubTitle = view.findViewById(R.id.tvSubTitle)
        tvDescription = view.findViewById(R.id.tvDescription)

        tvBottomContentTitle.text = getTransmissionTitle(tvTitle.context)

        rvList.layoutManager = LinearLayoutManager(rvList.context)
        // The gear type is set to the initially checked option, so an earlier valid choice in
        // selectedCarClass is kept and a missing one falls back to the first option.
        selectedCarClass.driverGearType = UiDriverGearType(productList.findSelectedProduct().value)
        // findSelectedProduct returns the same option as on the line above, so the checked row
        // matches the gear type that was just stored.
        rvList.adapter = CheckableAdapter<TransmissionOption>().also {
            it.setItemsWithChecked(productList, productList.findSelectedProduct())
            it.clickListener = this
        }

        cvInsurance = view.findViewById(R.id.cvInsurance)

        // When the car class type has no drawable resource, drawable is null and the top image is
        // cleared.
        val ivDrawable = resourcesProvider.getCarClassDrawableRes(selectedCarClass.carClassType)
        val drawable = ivDrawable?.let { llContainer.loadDrawable(it) }
        ivTop.setImageDrawable(drawable)

        tvHint.setText(R.string.product_driver_descr)
        tvTitle.setText(R.string.car_info_driver_title)
        tvSubTitle.setText(R.string.car_info_driver_desc_title)
        tvDescription.setText(R.string.car_info_driver_desc_text)

        // The insurance view is filled and shown only when insurance data exists and its product
        // insurance is enabled; otherwise this code leaves cvInsurance as inflated.
        insuranceInfo?.also { insurance ->
            val productInsurance = insurance.productInsuranceInfo
            val currencySymbol = insurance.currencySymbol

            if (productInsurance.isEnabled) {
                cvInsurance.setDescription(
                    insurance.getInsuranceInfo(context, currencySymbol)
                )
                cvInsurance.show()
            }
        }

        mainButton.text = mainButton.context.getStringL(R.string.common_continue)
        // Starts from the default button style and changes only the font, to bold.
        mainButton.style = MainButtonWithDescriptionCellView.ButtonStyle.defaultStyle.copy(
            typeFaceStyle = FontStyle.BOLD
        )
        mainButton.setClickListener { notifyCallback() }

        // Runs on every global layout pass and is never removed here. Once isBottomVisible returns
        // true, the bottom spacer is shown, and nothing here hides it again.
        nestedScroll.viewTreeObserver.addOnGlobalLayoutListener {
            if (nestedScroll.isBottomVisible(view)) {
                bottomSpace.show()
            }
        }
    }

    /**
     * Finds the option whose value equals the stored gear type. A null or unmatched type returns
     * first(), which cannot throw because productList always has two items.
     */
    private fun List<TransmissionOption>.findSelectedProduct(): TransmissionOption {
        val selectedType = selectedCarClass.driverGearType?.driverGearType
        return find { item -> item.value == selectedType } ?: first()
    }

    /**
     * Moves the check mark in the adapter first, then stores the choice. Because of the safe cast,
     * the check step is skipped if the adapter is of another type, but the gear type is still
     * updated.
     */
    override fun onItemClick(item: CheckableItem<TransmissionOption>, position: Int, view: View) {
        (rvList.adapter as? CheckableAdapter<TransmissionOption>)?.selectItem(item.value, position)
        val option = item.value
        selectProduct(option)
    }

    private fun getTransmissionTitle(context: Context): String {
        return context.getStringL(R.string.transmission_title)
    }

    /**
     * A null product leaves the stored gear type unchanged; otherwise a new UiDriverGearType
     * replaces the previous one on the shared car class.
     */
    private fun selectProduct(product: TransmissionOption?) {
        product?.let { option ->
            selectedCarClass.driverGearType = UiDriverGearType(option.value)
        }
    }

    fun setCallback(callback: DriverProductCallback) {
        this.callback = WeakReference(callback)
    }

    override fun createContent(container: ViewGroup, inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.layout_driver_product, container, false)
    }

    interface DriverProductCallback {
        fun onProductSelected(category: UiCarClass)
    }
}
