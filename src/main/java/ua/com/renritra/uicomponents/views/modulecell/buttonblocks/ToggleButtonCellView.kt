/*
 * A cell block holding a SwitchCompat, where a tap anywhere on the cell is passed on to the
 * switch. Callers set the switch state and its listener through this class, not on the switch
 * itself.
 */
package ua.com.renritra.uicomponents.views.modulecell.buttonblocks

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock

class ToggleButtonCellView : BaseModuleCellBlock {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  override fun obtainLayoutResId() = R.layout.cell_block_toggle_button

  override fun onViewInit() {
    // performClick toggles the switch, so a tap on the cell changes the checked state and fires
    // any listener set with setOnCheckChangeListener.
    super.setOnClickListener { findViewById<SwitchCompat>(R.id.ibCellBlockAction).performClick() }
  }

  fun setChecked(isChecked: Boolean) {
    // Setting the state here also notifies an already attached check listener.
    findViewById<SwitchCompat>(R.id.ibCellBlockAction).isChecked = isChecked
  }

  fun setOnCheckChangeListener(checkListener: CompoundButton.OnCheckedChangeListener) {
    findViewById<SwitchCompat>(R.id.ibCellBlockAction).setOnCheckedChangeListener(checkListener)
  }

}
