/*
 * Binds one car class into a tariff list cell, showing a Lottie car animation plus the class's
 * name and description; the animation plays only for the selected cell.
 */
package ua.com.renritra.screen.sidebar.aboutservice.tariffs

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import ua.com.renritra.R
import ua.com.renritra.models.UICarClass
import ua.com.renritra.uicomponents.views.base.holder.SimpleHolder
import ua.com.renritra.util.getCarAnimationJson
import ua.com.renritra.util.getCarClassDescription
import ua.com.renritra.util.getCarClassNameString

class TariffViewHolder(private val containerView: View) : SimpleHolder<UICarClass>(containerView) {

    private val titleView: TextView = containerView.findViewById(R.id.tvCellBlockText)
    private val descriptionView: TextView = containerView.findViewById(R.id.tvCellBlockDescription)
    private val carImageView: LottieAnimationView = containerView.findViewById(R.id.ivCar)

    init {
        (titleView.layoutParams as LinearLayout.LayoutParams).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            titleView.layoutParams = this
            descriptionView.layoutParams = this
        }
    }

    fun bind(item: UICarClass, isSelected: Boolean) {
        carImageView.setAnimation(getCarAnimationJson(item.carClassType))
        // Playback is posted, so it runs after the current bind pass rather than inside it.
        if (isSelected) carImageView.post {
            carImageView.playAnimation()
        }
        else {
            // Unselected cells are stopped and rewound to the first frame, so a recycled holder
            // never keeps playing an earlier selection.
            carImageView.cancelAnimation()
            carImageView.progress = 0F
        }
        containerView.context?.let { context ->
            titleView.text = getCarClassNameString(context, item.carClassType)
            descriptionView.text = getCarClassDescription(context, item)
        }
    }
}
