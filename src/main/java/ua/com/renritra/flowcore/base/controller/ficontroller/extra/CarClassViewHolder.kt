/*
 * Binds one car-class card: a badge for dynamic car types, a Lottie animation chosen for the
 * class, and its name and description. A selected card is raised, plays its animation only when it
 * has estimates and shows the info icon unless the class is new. An unselected card is flattened
 * and its animation is stopped and rewound, so a recycled holder carries no state over from the
 * row it showed before. Text size and layout gravity are set again on every bind.
 */
package ua.com.renritra.flowcore.base.controller.ficontroller.extra

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.airbnb.lottie.LottieAnimationView

import ua.com.renritra.R
import ua.com.renritra.domain.models.order.create.CarType
import ua.com.renritra.models.UICarClass
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.setTextSizePx
import ua.com.renritra.uicomponents.util.view.setVisibility
import ua.com.renritra.uicomponents.views.base.holder.SimpleHolder
import ua.com.renritra.util.getCarClassDescription
import ua.com.renritra.util.getCarClassNameString
import ua.com.renritra.util.getCarAnimationJson

class CarClassViewHolder(private val container: View) : SimpleHolder<UICarClass>(container) {

    /**
     * Views are looked up once when the holder is created and reused on each bind.
     */
    private val carAnimation: LottieAnimationView = container.findViewById(R.id.ivCar)
    private val infoIcon: ImageView = container.findViewById(R.id.ivInfo)
    private val newIcon: ImageView = container.findViewById(R.id.ivNew)
    private val nameText: TextView = container.findViewById(R.id.tvCellBlockText)
    private val cardView: CardView = container.findViewById(R.id.cvCarClass)
    private val descriptionText: TextView = container.findViewById(R.id.tvCellBlockDescription)

    @Suppress("UnnecessaryVariable")
    fun bind(item: UICarClass, isSelected: Boolean, isPoolOrderCanBeCreated: Boolean) {
        itemView.apply {

            val isNew = CarType.isDynamicCarType(item.carClassType)
            newIcon.setVisibility(isNew)

            carAnimation.setAnimation(getCarAnimationJson(item.carClassType))

            if (isSelected) {
                cardView.cardElevation = 7.5f

                if (!item.estimates.isNullOrEmpty()) {
                    // post runs playAnimation from the view's message queue, after setAnimation
                    // and the rest of this bind have finished.
                    carAnimation.post { carAnimation.playAnimation() }
                }

                infoIcon.setVisibility(isNew.not())

            } else {
                cardView.cardElevation = 0f
                // Cancelling and resetting progress to 0 keeps a recycled or deselected card from
                // playing on or stopping mid-frame.
                carAnimation.cancelAnimation()
                carAnimation.progress = 0f
                infoIcon.gone()
            }

            container.context.apply {
                nameText.setTextSizePx(R.dimen.caption_text_size)
                nameText.setText(getCarClassNameString(this, item.carClassType))
                val paramsName = nameText.getLayoutParams() as LinearLayout.LayoutParams
                paramsName.gravity = 1
                // Assigning the params back makes the view pick up the changed gravity.
                nameText.layoutParams = paramsName

                descriptionText.setTextSizePx(R.dimen.main_text_size)
                // The description depends on the adapter's pool-creatable flag, passed in on each
                // bind.
                descriptionText.setText(getCarClassDescription(this, item, isPoolOrderCanBeCreated))
                val paramsDesc = descriptionText.getLayoutParams() as LinearLayout.LayoutParams
                paramsDesc.gravity = 1
                descriptionText.layoutParams = paramsDesc
            }
        }
    }

}
