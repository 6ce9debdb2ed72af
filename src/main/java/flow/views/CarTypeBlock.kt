/*
 * Builds a step view for the current route's car type: createView inflates the layout, then
 * bindViews fills the title, description and icon from the route's car class through
 * ResourcesProvider and stores the views in lateinit fields. setHighlighted swaps the container
 * background and reads one of those fields, so it must run only after createView.
 */
package flow.views

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.localization.LocalizedStrings
import app.order.text.resolveIconRes
import app.di2.ColorResources as ColorIds
import app.resources.DimenIds
import app.di2.DrawableIds
import app.di.ViewIds as IdResources
import app.di2.LayoutIds
import app.ui.ResourcesProvider
import app.ui.ext.inflateView
import app.route.contract.FlowInteractor
import steps.OrderItemType
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ui.base.StepItemView

class CarTypeBlock(
    flowStepItem: OrderItemType,
    private val flowInteractor: FlowInteractor,
    private val resourcesProvider: ResourcesProvider,
) : StepItemView(flowStepItem) {

    private lateinit var container: ConstraintLayout
    private lateinit var productIcon: ImageView
    private lateinit var productInfo: DescriptionTextCellView

    override fun createView(context: Context): View {
        val view = context.inflateBlockView()
        view.bindViews()
        return view
    }

    private fun View.bindViews() {
        // Read once at bind time; nothing here subscribes, so later route changes do not redraw
        // this block.
        val currentCarType = flowInteractor.route

        container = findViewById(IdResources.clRoot)

        val productInfoView = findViewById<DescriptionTextCellView>(IdResources.cvProductInfo)

        // With a null route the main text keeps whatever the layout defines.
        currentCarType?.let {
            productInfoView.setMainText(
                LocalizedStrings.getLocalizedString(
                    productInfoView.context,
                    resourcesProvider.getCarTypeTitle(it.carClassType)
                )
            )
        }

        productInfoView.setMainTextBold()
        productInfoView.setMainTextSize(DimenIds.headline_text_size)
        productInfoView.setMainTextColor(ColorIds.graphite_text)
        productInfoView.setDescriptionTextColor(ColorIds.hint)
        productInfoView.setDescriptionTextSize(DimenIds.text_caption)

        // Called on the possibly null route; the returned resource id, when non-null, is resolved
        // as a localized string for the description line.
        currentCarType.resolveIconRes(
            resourcesProvider = resourcesProvider,
        )?.let { descriptionRes ->
            productInfoView.setDescriptionText(
                LocalizedStrings.getLocalizedString(productInfoView.context, descriptionRes),
            )
        }

        productInfo = productInfoView

        val productIconView = findViewById<ImageView>(IdResources.ivProductIcon)
        // The icon is set only when both the route and its product icon resource are non-null;
        // otherwise the layout's image stays.
        currentCarType?.let {
            resourcesProvider.getSuperappOrderFlowProductIcon(it.carClassType)?.let { drawableResId ->
                productIconView.setImageResource(drawableResId)
            }
        }
        productIcon = productIconView
    }

    fun setHighlighted(isHighlighted: Boolean) {
        if (isHighlighted) {
            container.setBackgroundResource(DrawableIds.bg_car_type_highlighted)
        } else {
            container.setBackgroundResource(DrawableIds.bg_car_type_default)
        }
    }

    private fun Context.inflateBlockView() = inflateView(LayoutIds.car_type_block)
}
