/*
 * Holds the header view found by id, kept untyped as View.
 */
package activeorder3

import android.view.View
import ua.com.renritra.R

class HeaderHolder(
    itemView: View
) : BaseOrderHolder(itemView) {

    val header : View = itemView.findViewById(R.id.flActiveOrderHeader)

}
