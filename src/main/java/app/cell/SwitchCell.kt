/*
 * A cell row holding a SwitchCompat. A tap anywhere on the cell is forwarded to the switch's
 * performClick, so the switch toggles and its listeners run. The other methods set the checked
 * state and the listeners directly on the switch.
 */
package app.cell

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import app.di2.LayoutIds
import app.di.ViewIds
import app.ui.view.TaggableButtonView

open class SwitchCell(context: Context) : TaggableButtonView(context) {

    override fun getLayoutResId(): Int = LayoutIds.switchCell

    override fun onLayoutInflated() {
        // Calling super keeps this forwarding in place even if a subclass overrides
        // setOnClickListener.
        super.setOnClickListener { findViewById<SwitchCompat>(ViewIds.switchToggle).performClick() }
    }

    fun setChecked(enabled: Boolean) {
        // Setting isChecked from code also fires the checked-change listener when the state
        // changes.
        findViewById<SwitchCompat>(ViewIds.switchToggle).isChecked = enabled
    }

    fun setOnCheckChangeListener(checkListener: CompoundButton.OnCheckedChangeListener) {
        findViewById<SwitchCompat>(ViewIds.switchToggle).setOnCheckedChangeListener(checkListener)
    }

    fun setOnToggleClickListener(clickListener: View.OnClickListener) {
        // This listener also runs when a tap on the cell is forwarded through performClick.
        findViewById<SwitchCompat>(ViewIds.switchToggle).setOnClickListener(clickListener)
    }
}
