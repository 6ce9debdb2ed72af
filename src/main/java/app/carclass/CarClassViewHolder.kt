/*
 * Binds one UiCarClass to a card view. Available classes show a Lottie animation and unavailable
 * ones show a static image. Selection raises the card and reveals the info icon, unless the class
 * is dynamic, which instead shows the new badge. Title and description come from
 * OrderTextFormatter and are centred in their LinearLayout parent.
 */
package app.carclass

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.mapping.OrderTextFormatter
import app.order.ui.UiCarClass
import app.ui.ResourcesProvider
import app.ui.ext.hide
import app.ui.ext.setTextColorFromContext
import app.ui.ext.setTextSizeRes
import app.ui.ext.setVisible
import app.ui.ext.show
import com.airbnb.lottie.LottieAnimationView
import ua.com.renritra.R
import ua.com.renritra.domain.models.order.create.CarType
import viewholder.ListItemViewHolder

class CarClassViewHolder(
    private val containerView: View,
    private val resourcesProvider: ResourcesProvider
) : ListItemViewHolder<UiCarClass>(containerView) {

    private val carLottie: LottieAnimationView = containerView.findViewById(R.id.lavCar)
    private val carImage: ImageView = containerView.findViewById(R.id.ivCar)
    private val infoIcon: ImageView = containerView.findViewById(R.id.ivInfo)
    private val newIcon: ImageView = containerView.findViewById(R.id.ivNew)
    private val labelIcon: ImageView = containerView.findViewById(R.id.ivLabel)
    private val titleText: TextView = containerView.findViewById(R.id.tvCellBlockText)
    private val descriptionText: TextView = containerView.findViewById(R.id.tvCellBlockDescription)
    private val cardView: CardView = containerView.findViewById(R.id.cvCarClass)

    fun bind(item: UiCarClass, isSelected: Boolean) {
        // Dynamic types show the new badge, and the selected-state branches below keep the info
        // icon hidden for them.
        val isNew = CarType.isDynamicCarType(item.carClassType)
        newIcon.setVisible(isNew)

        if (item.available) {
            bindLottieCar(item, isSelected, isNew)
        } else {
            bindStaticCar(item, isSelected, isNew)
        }

        // The label icon appears for any type whose name contains "inclusive", ignoring case.
        val isInclusive = item.carClassType.contains("inclusive", true)
        labelIcon.setVisible(isInclusive)

        val context = containerView.context

        // Bind title
        titleText.setTextSizeRes(R.dimen.caption_text_size)
        titleText.setTextColorFromContext(OrderTextFormatter.carClassColorHint(item))
        titleText.text = OrderTextFormatter.carClassName(context, item.carClassType)
        // The cast requires the title's parent to be a LinearLayout. Writing the params back makes
        // the gravity change take effect.
        val layoutParams = titleText.layoutParams as LinearLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        titleText.layoutParams = layoutParams

        // Bind description
        descriptionText.setTextSizeRes(R.dimen.main_text_size)
        descriptionText.setTextColorFromContext(OrderTextFormatter.carClassTextColor(item))
        descriptionText.text = OrderTextFormatter.carClassDescription(context, item, true)
        val layoutParams2 = descriptionText.layoutParams as LinearLayout.LayoutParams
        layoutParams2.gravity = Gravity.CENTER_HORIZONTAL
        descriptionText.layoutParams = layoutParams2
    }

    private fun bindLottieCar(item: UiCarClass, isSelected: Boolean, isNew: Boolean) {
        carLottie.show()
        carImage.hide()
        carLottie.setAnimation(resourcesProvider.getLottieAsset(item.carClassType))
        if (isSelected) {
            cardView.cardElevation = 7.5F
            // Playback starts only when estimates exist. It is posted so it runs later on the UI
            // thread rather than inside the bind call.
            if (!item.estimates.isNullOrEmpty()) {
                carLottie.post { playLottie() }
            }
            infoIcon.setVisible(!isNew)
        } else {
            cardView.cardElevation = 0.0F
            // Stopping and rewinding to progress 0 keeps a recycled view from carrying on an
            // animation started for another row.
            carLottie.cancelAnimation()
            carLottie.setProgress(0.0F)
            infoIcon.hide()
        }
    }

    private fun bindStaticCar(item: UiCarClass, isSelected: Boolean, isNew: Boolean) {
        carLottie.hide()
        carImage.show()
        carImage.setImageResource(resourcesProvider.getCarImageRes(item.carClassType))
        if (isSelected) {
            cardView.cardElevation = 7.5F
            infoIcon.setVisible(!isNew)
        } else {
            cardView.cardElevation = 0.0F
            infoIcon.hide()
        }
    }

    private fun playLottie() {
        carLottie.playAnimation()
    }
}
