/*
 * Holder for the blank card row, adding nothing beyond BaseOrderHolder.
 */
package activeorder3

import android.view.View

class BlankCardHolder(itemView: View) : BaseOrderHolder(itemView)
