/*
 * Interpolates a heading in degrees between two angles and turns the short way across the 0/360
 * seam.
 */
package app.map.animation

interface DegreeInterpolator {
    fun interpolate(fraction: Float, previousDegree: Float?, nextDegree: Float?): Float?

    class ShortestPathDegreeInterpolator : DegreeInterpolator {
        override fun interpolate(fraction: Float, previousDegree: Float?, nextDegree: Float?): Float {
            var from = previousDegree
            var to = nextDegree
            // A gap over 180 adds 360 to the smaller end: 350 to 10 becomes 350 to 370, so
            // fraction 0.75 gives 365, which wraps to 5.
            if (Math.abs(to!! - from!!) > 180) {
                if (to > from) {
                    from += 360f
                } else {
                    to += 360f
                }
            }
            var result: Float = from + (to - from) * fraction
            if (result !in 0.0..360.0) {
                result %= 360f
            }
            return result
        }
    }
}
