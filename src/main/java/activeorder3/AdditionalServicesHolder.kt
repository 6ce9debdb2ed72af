/*
 * Holds the additional-services view, looked up by id and wrapped as a caption-text cell.
 */
package activeorder3

import android.view.View
import app.layout.asCaptionTextCell
import ua.com.renritra.R

class AdditionalServicesHolder(
    itemView: View
) : BaseOrderHolder(itemView) {

    val additionalServices = itemView.findViewById<View>(R.id.tmActiveOrderAdditionalServices)
        .asCaptionTextCell()
}
