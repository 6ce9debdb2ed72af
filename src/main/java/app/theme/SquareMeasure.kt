package app.theme

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Lays the child out in a square of its larger side, centred vertically
object SquareMeasure : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        // The child is measured with the incoming constraints, so the square may be larger than
        // those constraints allow.
        val s = measurable.measure(constraints)
        // For a 40×30 child the square is 40×40 and the child is placed at y = 5.
        val mutual = s.height.coerceAtLeast(s.width)
        return scope.layout(width = mutual, height = mutual) {
            s.placeRelative(0, (mutual - s.height) / 2)
        }
    }
}
