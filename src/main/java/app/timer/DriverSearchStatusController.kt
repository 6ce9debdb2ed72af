/*
 * Simulates driver-search progress by stepping through DriverSearchPhase values on ticks of a
 * FakeStatusTimer and reporting each phase to the listener. reset stops the timer, sets step back
 * to 0, then advanceStep restarts the timer, reports BOOKING_CONFIRMED and moves step to 1. On
 * each later tick the phase for the current step is reported before step moves on.
 */
package app.timer

import app.order.ui.ActiveOrderState.DriverSearchPhase
import ua.com.renritra.domain.models.growth.DriverSearchStatusProgressBarGroup

class DriverSearchStatusController(
    private val progressBarGroup: DriverSearchStatusProgressBarGroup
) : SearchStatusController {

    /**
     * Index compared against DriverSearchPhase ordinals; stop sets it to 0 and advanceStep adds
     * one.
     */
    private var step = 0
    private val timer = FakeStatusTimer()
    /**
     * Null until setListener is called, and phase reports are skipped while it is null.
     */
    private var listener: SearchStatusController.StatusListener? = null

    override fun reset() {
        stop()
        advanceStep()
    }

    fun advanceStep() {
        timer.start()
        listener?.onPhaseChanged(DriverSearchPhase.BOOKING_CONFIRMED)
        step++
    }

    override fun stop() {
        timer.stop()
        step = 0
    }

    override fun setListener(listener: SearchStatusController.StatusListener?) {
        this.listener = listener
    }

    init {
        timer.setListener(object : FakeStatusTimer.FakeStatusTickListener { override fun onTick() {
            listener?.onPhaseChanged(DriverSearchPhase.from(step))
            // At either searching phase the next tick is set to come 20000 ms later.
            if (step == DriverSearchPhase.FINDING_YOUR_DRIVER.ordinal) {
                timer.setDelay(20000L)
            } else if (step == DriverSearchPhase.CONTACTING_DRIVERS.ordinal) {
                timer.setDelay(20000L)
                if (progressBarGroup == DriverSearchStatusProgressBarGroup.D) {
                    // For progress bar group D the timer stops after the contacting phase has been
                    // reported.
                    stop()
                }
            }
            // once searching, alternate between the finding and contacting phases
            step = when {
                step == DriverSearchPhase.FINDING_YOUR_DRIVER.ordinal ->
                    DriverSearchPhase.CONTACTING_DRIVERS.ordinal
                // Any other step moves to the next index, so the phases advance one tick at a time
                // until a searching phase is reached.
                step == DriverSearchPhase.CONTACTING_DRIVERS.ordinal -> DriverSearchPhase.FINDING_YOUR_DRIVER.ordinal
                else -> ++step
            }
        } })
    }
}
