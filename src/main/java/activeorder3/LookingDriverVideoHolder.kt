/*
 * View references for the video version of the looking-for-driver row, including the driver photo
 * and name, resolved by id at construction, plus two integer offsets kept per holder.
 */
package activeorder3

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ua.com.renritra.R

class LookingDriverVideoHolder(itemView: View) : BaseOrderHolder(itemView) {
    val info: TextView = itemView.findViewById(R.id.tvInfo)
    val carClassInfo: TextView = itemView.findViewById(R.id.tvCarClassInfo)
    val paymentTypeButton: Button = itemView.findViewById(R.id.btActiveOrderPaymentInfoType)
    val changePriceButton: Button = itemView.findViewById(R.id.btActiveOrderPaymentInfoChangePrice)
    val cancelButton: Button = itemView.findViewById(R.id.btCancelOrder)
    val buttonsLayout: ConstraintLayout = itemView.findViewById(R.id.clActiveOrderPaymentInfoButtons)
    val driverInfoLayout: FrameLayout = itemView.findViewById(R.id.ltDriverInfo)
    val driverPhoto: ImageView = itemView.findViewById(R.id.ivDriverPhoto)
    val driverName: TextView = itemView.findViewById(R.id.tvDriverName)
    val loaderProgressBar: ProgressBar = itemView.findViewById(R.id.pbLookingDriverVideoLoader)
    /**
     * Chosen once per holder. Math.random() lies in [0, 1), so multiplying by 50 and truncating
     * gives 0 to 49; for example, 0.73 gives 36. A recycled holder keeps its value.
     */
    var randomOffset = (Math.random()*50).toInt()
    var offset: Int = 0
}
