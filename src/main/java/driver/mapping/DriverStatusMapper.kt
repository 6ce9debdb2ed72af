/*
 * Builds a fresh Idle from an idle-status socket event, filling gaps from the Idle given to the
 * constructor. That Idle is never replaced, so every map call falls back to the same prior state
 * rather than the last result.
 */
package driver.mapping

import androidx.compose.runtime.internal.StabilityInferred
import app.ride.Idle
import app.text.millisToMinutes
import app.text.secondsToMillis
import order.socket.events.IdleStatusChangedEvent
import ua.com.renritra.base.domain.models.mapper.BaseMapper

@StabilityInferred(parameters = 0)
class DriverStatusMapper(private val idle: Idle) : BaseMapper<IdleStatusChangedEvent, Idle>() {

    private fun resolveTimestamp(idle: Idle, event: IdleStatusChangedEvent): Long? {
        // On paid_started the earlier start time is kept, so it carries over into paid idle; any
        // other status takes the event's occurredAt.
        return if (event.status == "paid_started") {
            idle.activeIdleStartedAt
        } else {
            event.occurredAt
        }
    }

    private fun resolveRatio(event: IdleStatusChangedEvent): Float {
        // Zero means the event carried no cost: e.g. cost 0 with idleCost 2.5 gives 2.5.
        return if (event.cost != 0) {
            event.cost.toFloat()
        } else {
            idle.idleCost
        }
    }

    private fun resolveCount(event: IdleStatusChangedEvent): Int {
        return if (event.paidTime != 0) {
            event.paidTime
        } else {
            idle.paidTime
        }
    }

    override fun map(from: IdleStatusChangedEvent): Idle {
        return Idle(
                time = from.totalIdleSeconds.secondsToMillis().millisToMinutes(),
                idleCost = resolveRatio(from),
                idleActive = isStarted(from),
                paidTime = resolveCount(from),
                totalIdleSeconds = from.totalIdleSeconds,
                activeIdleStartedAt = resolveTimestamp(idle, from),
        )
    }

    private fun isStarted(event: IdleStatusChangedEvent) = event.status == "started" || event.status == "paid_started"
}
