/*
 * Holds direct references to the views of the looking-for-driver row, all resolved by id once when
 * the holder is built, plus the countdown ticker passed in by createLookingDriverHolder. It has no
 * behavior of its own. The B and C loaders and the B, C and D progress bars are all looked up
 * together from the one layout.
 */
package activeorder3

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.timer.CountdownTicker
import ua.com.renritra.R
import ua.com.renritra.view.LookingForDriverProgressBarDView

/**
 * Each non-null property below is assigned from findViewById, so if the layout lacks any of these
 * ids, construction fails with a null error instead of failing later.
 */
class LookingDriverHolder(itemView: View, val countDownTimerProgressBar: CountdownTicker) : BaseOrderHolder(itemView) {
    val info: TextView = itemView.findViewById(R.id.tvInfo)
    val riderInfo: TextView = itemView.findViewById(R.id.tvRiderInfo)
    val paymentTypeButton: Button = itemView.findViewById(R.id.btActiveOrderPaymentInfoType)
    val changePriceButton: Button = itemView.findViewById(R.id.btActiveOrderPaymentInfoChangePrice)
    val cancelButton: Button = itemView.findViewById(R.id.btCancelOrder)
    val cancelDivider: View = itemView.findViewById(R.id.dividerCancelOrder)
    val buttonsLayout: ConstraintLayout = itemView.findViewById(R.id.clActiveOrderPaymentInfoButtons)
    val defaultImage: ImageView = itemView.findViewById(R.id.ivLookingDriverDefault)
    val loaderB: ProgressBar = itemView.findViewById(R.id.pbLookingDriverLoaderB)
    val loaderC: ProgressBar = itemView.findViewById(R.id.pbLookingDriverLoaderC)
    val loaderCLayout: FrameLayout = itemView.findViewById(R.id.ltLookingDriverLoaderC)
    val progressBarB: ProgressBar = itemView.findViewById(R.id.pbLookingDriverProgressBarB)
    val progressBarC: ProgressBar = itemView.findViewById(R.id.pbLookingDriverProgressBarC)
    val progressBarD: LookingForDriverProgressBarDView = itemView.findViewById(R.id.lookingForDriverProgressBarD)
    val buttonsRow: LinearLayout = itemView.findViewById(R.id.ltActiveOrderButtons)
    val paymentTypeText: TextView = itemView.findViewById(R.id.tvActiveOrderPaymentInfoType)
    val changePriceText: TextView = itemView.findViewById(R.id.tvActiveOrderPaymentInfoChangePrice)
    val cancelText: TextView = itemView.findViewById(R.id.tvCancelOrder)
    /**
     * Mutable and starts at 0; nothing in this class reads or changes it.
     */
    var offset: Int = 0
}
