/*
 * Phone number cell that pairs a dial code label with a nested EditTextCellView from its layout.
 * Setting enable recolours the dial code with the enabled or disabled colour and passes the same
 * flag to the nested cell's enable binding.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.edittextblocks

import android.content.Context
import android.widget.TextView
import app.ui.ext.setTextColorFromContext
import app.di2.ColorResources
import app.di2.LayoutIds
import app.di.ViewIds
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView

class PhoneNumberCellView : BaseEditTextCellView {

    constructor(context: Context) : super(context)

    /**
     * The default of true is not pushed to the views at construction, because the setter runs only
     * on assignment, so the colours follow enable only after its first set.
     */
    var enable: Boolean = true
        set(value: Boolean) {
            field = value
            applyEnabledState(value)
        }

    private fun applyEnabledState(enable: Boolean) {
        if (enable) {
            findViewById<TextView>(ViewIds.tvDialCode)
                .setTextColorFromContext(ColorResources.dialCodeEnabled)
        } else {
            findViewById<TextView>(ViewIds.tvDialCode)
                .setTextColorFromContext(ColorResources.dialCodeDisabled)
        }
        findViewById<EditTextCellView>(ViewIds.phoneNumberCell)
            .enable = enable
    }

    override fun getLayoutResId(): Int = LayoutIds.cellPhoneNumber

    val dialCodeTextView: TextView
        get() = findViewById<TextView>(ViewIds.tvDialCode)!!

    val phoneNumberEditCellView: EditTextCellView
        get() = findViewById<EditTextCellView>(ViewIds.phoneNumberCell)!!
}
