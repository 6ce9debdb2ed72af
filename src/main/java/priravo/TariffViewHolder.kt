/*
 * Draws one car class card. An unselected card shows a static image and stops and rewinds its
 * Lottie animation. A selected card hides the image, loads the class's animation and starts it on
 * a later pass. The title and description come from OrderTextFormatter on every bind.
 */
package priravo

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.holiday.HolidayResourceHelper as HolidaysResourceHelper
import app.mapping.OrderTextFormatter
import app.order.ui.UiCarClass
import com.airbnb.lottie.LottieAnimationView
import ua.com.renritra.R
import viewholder.ListItemViewHolder

class TariffViewHolder(private val resourceHelper: HolidaysResourceHelper, private val containerView: View) : ListItemViewHolder<UiCarClass>(containerView) {

    private val titleView: TextView = containerView.findViewById(R.id.tvCellBlockText)

    private val descriptionView: TextView = containerView.findViewById(R.id.tvCellBlockDescription)

    private val carAnimationView: LottieAnimationView = containerView.findViewById(R.id.lvCar)

    private val carImageView: ImageView = containerView.findViewById(R.id.ivCar)

    init {
        // This cast requires the title's parent to be a LinearLayout. The same params object is
        // then given to both title and description, so both are centred horizontally.
        val params = titleView.layoutParams as LinearLayout.LayoutParams
        params.gravity = Gravity.CENTER_HORIZONTAL
        titleView.layoutParams = params
        descriptionView.layoutParams = params
    }
    fun bind(item: UiCarClass, selected: Boolean) {
        with(carImageView) {
            visibility = if (!selected) View.VISIBLE else View.GONE
        }

        with(carAnimationView) {
            visibility = if (!selected) View.GONE else View.VISIBLE
        }

        if (!selected) {
            carImageView.setImageResource(resourceHelper.getClassRemaining(item.carClassType))
            carAnimationView.cancelAnimation()
            // Rewinding to the first frame means a recycled card never shows a frame left over
            // from an earlier selection.
            carAnimationView.progress = 0f
        } else {
            carAnimationView.setAnimation(resourceHelper.getClassCount(item.carClassType))
            // Posting runs playAnimation after this bind has finished setting visibility and the
            // animation source.
            carAnimationView.post(::playCarAnimation)
        }

        containerView.context?.apply {
            titleView.text = OrderTextFormatter.carClassName(this, item.carClassType)
            descriptionView.text = OrderTextFormatter.carClassDescription(this, item)
        }
    }
    private fun playCarAnimation() = with(carAnimationView) {
        playAnimation()
    }
}
