/*
 * Four-step progress indicator for the driver search. setPhase maps a search phase to which step
 * check boxes are ticked, which connecting lines are green or light grey, and which selector
 * drawable the later steps use. Each branch sets every step it touches, so the result mostly does
 * not depend on the previous phase. The step 3 drawable is set only in the FINDING_YOUR_DRIVER
 * branch, though, and keeps whatever it last had in the other phases. Step 4's checked state is
 * never set here.
 */
package ua.com.renritra.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.FrameLayout
import android.view.View
import androidx.core.content.ContextCompat
import app.di.ViewIds
import app.order.ui.ActiveOrderState.DriverSearchPhase
import ua.com.renritra.R

/**
 * There is only the two-argument constructor, so the view needs an attrs value, as XML inflation
 * supplies.
 */
class LookingForDriverProgressBarDView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        inflateLayout(context, attrs)
    }

    fun setPhase(status: DriverSearchPhase?) {
        when (status) {
            // With no phase yet, only step 1 is ticked and only its line is green.
            null -> {
                findViewById<CheckBox>(ViewIds.cbStep1).isChecked = true
                findViewById<View>(ViewIds.vStepLine1).setBackgroundColor(ContextCompat.getColor(context, R.color.green))

                findViewById<CheckBox>(ViewIds.cbStep2).isChecked = false
                findViewById<View>(ViewIds.vStepLine2).setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey))

                findViewById<CheckBox>(ViewIds.cbStep3).isChecked = false
                findViewById<View>(ViewIds.vStepLine3).setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey))

                findViewById<CheckBox>(ViewIds.cbStep4).apply {
                    buttonDrawable = ContextCompat.getDrawable(context, R.drawable.selector_looking_for_driver_checkbox)
                }
            }

            // Steps 1 and 2 are ticked with green lines. Step 3 stays unchecked with a grey line
            // but gets the green selector drawable.
            DriverSearchPhase.FINDING_YOUR_DRIVER -> {
                findViewById<CheckBox>(ViewIds.cbStep1).isChecked = true
                findViewById<View>(ViewIds.vStepLine1).setBackgroundColor(ContextCompat.getColor(context, R.color.green))

                findViewById<CheckBox>(ViewIds.cbStep2).isChecked = true
                findViewById<View>(ViewIds.vStepLine2).setBackgroundColor(ContextCompat.getColor(context, R.color.green))

                findViewById<CheckBox>(ViewIds.cbStep3).isChecked = false
                findViewById<CheckBox>(ViewIds.cbStep3).apply {
                    buttonDrawable =
                        ContextCompat.getDrawable(context, R.drawable.selector_looking_for_driver_checkbox_green)
                }
                findViewById<View>(ViewIds.vStepLine3).setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey))

                findViewById<CheckBox>(ViewIds.cbStep4).apply {
                    buttonDrawable = ContextCompat.getDrawable(context, R.drawable.selector_looking_for_driver_checkbox)
                }
            }

            // Looks the same as the null case: only step 1 is ticked and green, and step 4 gets
            // the plain selector.
            DriverSearchPhase.BOOKING_CONFIRMED -> {
                findViewById<CheckBox>(ViewIds.cbStep1).isChecked = true
                findViewById<View>(ViewIds.vStepLine1).setBackgroundColor(ContextCompat.getColor(context, R.color.green))

                findViewById<CheckBox>(ViewIds.cbStep2).isChecked = false
                findViewById<View>(ViewIds.vStepLine2).setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey))

                findViewById<CheckBox>(ViewIds.cbStep3).isChecked = false
                findViewById<View>(ViewIds.vStepLine3).setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey))

                findViewById<CheckBox>(ViewIds.cbStep4).apply {
                    buttonDrawable = ContextCompat.getDrawable(context, R.drawable.selector_looking_for_driver_checkbox)
                }
            }

            // The first three steps are ticked and all three lines are green. Step 4 switches to
            // the green selector, and its checked state is left as it was.
            DriverSearchPhase.CONTACTING_DRIVERS -> {
                findViewById<CheckBox>(ViewIds.cbStep1).isChecked = true
                findViewById<View>(ViewIds.vStepLine1).setBackgroundColor(ContextCompat.getColor(context, R.color.green))

                findViewById<CheckBox>(ViewIds.cbStep2).isChecked = true
                findViewById<View>(ViewIds.vStepLine2).setBackgroundColor(ContextCompat.getColor(context, R.color.green))

                findViewById<CheckBox>(ViewIds.cbStep3).isChecked = true
                findViewById<View>(ViewIds.vStepLine3).setBackgroundColor(ContextCompat.getColor(context, R.color.green))

                findViewById<CheckBox>(ViewIds.cbStep4).apply {
                    buttonDrawable =
                        ContextCompat.getDrawable(context, R.drawable.selector_looking_for_driver_checkbox_green)
                }
            }

            else -> {}
        }
    }

    /**
     * Inflates with this frame as the parent, so the ViewIds lookups in setPhase find the
     * children.
     */
    private fun inflateLayout(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.layout_looking_for_driver_progress_bar_d, this)
    }
}
