/*
 * Inflates the product info layout and binds it to the route's car class, with the title, an
 * optional description and the product icon all resolved through the resources provider. Text
 * styling is applied whether or not a route exists, and with no route the title and icon stay as
 * inflated. The container is stored so setHighlighted can swap its background between a
 * top-corners shape and a plain white one. setHighlighted needs createView to have run first,
 * because the lateinit container is unset before then.
 */
package app.orderflow.steps

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.localization.getStringL
import app.order.text.resolveIconRes
import app.ui.ResourcesProvider
import app.ui.ext.inflateLayout
import steps.OrderItemType
import app.route.contract.FlowInteractor
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ui.base.StepItemView

class ProductInfoStep(
    flowStepItem: OrderItemType,
    private val flowInteractor: FlowInteractor,
    private val resourcesProvider: ResourcesProvider
) : StepItemView(flowStepItem) {

    private lateinit var container: ConstraintLayout
    private lateinit var productIcon: ImageView
    private lateinit var productInfo: DescriptionTextCellView

    private fun bindViews(view: View) {
        val carType = flowInteractor.getRoute()
        container = view.findViewById(R.id.clRoot)
        val productInfoView = view.findViewById<DescriptionTextCellView>(R.id.cvProductInfo)
        carType?.also {
            productInfoView.setMainText(
                productInfoView.context.getStringL(
                    resourcesProvider.getCarTypeTitle(it.carClassType)
                )
            )
        }

        productInfoView.makeBold()
        productInfoView.setMainTextSize(R.dimen.headline_text_size)
        productInfoView.setMainTextColor(R.color.uk_graphite_text)
        productInfoView.setDescriptionTextColor(R.color.uk_hint)
        productInfoView.setDescriptionTextSize(R.dimen.text_caption)

        // resolveIconRes is called on the possibly null route, and a null result leaves the
        // description text unset.
        val descriptionRes = carType.resolveIconRes(resourcesProvider)

        descriptionRes?.let { descriptionResId->
            productInfoView.setDescriptionText(productInfoView.context.getStringL(descriptionResId))
        }

        productInfo = productInfoView
        val productIconView = view.findViewById<ImageView>(R.id.ivProductIcon)
        carType?.let {
            // The icon is set only when a route exists and the provider has an icon for its car
            // class.
            resourcesProvider.getSuperappOrderFlowProductIcon(it.carClassType)?.let { resId ->
                productIconView.setImageResource(resId)
            }
        }
        productIcon = productIconView
    }

    fun setHighlighted(isHighlighted: Boolean) {
        if (isHighlighted) {
            container.setBackgroundResource(R.drawable.shape_rectangle_corners_top_bg)
        } else {
            container.setBackgroundResource(R.drawable.shape_rectangle_white_bg)
        }
    }

    private fun inflateView(context: Context): View {
        return inflateLayout(context, R.layout.item_order_product_info_fic)
    }

    override fun createView(context: Context): View {
        val view = inflateView(context)
        bindViews(view)
        return view
    }
}
