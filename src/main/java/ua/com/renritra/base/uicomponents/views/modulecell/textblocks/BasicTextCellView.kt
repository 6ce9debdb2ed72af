/*
 * Text cell view that only picks which layout to use; everything else comes from TextCellView.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.textblocks

import android.content.Context
import app.di2.LayoutIds

class BasicTextCellView(context: Context) : TextCellView(context) {

    override fun getLayoutResId(): Int = LayoutIds.basicTextCell
}
