package mathutils

import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Money amounts come as Float or Double; the screens show whole units.
 */
object MathUtils {
    /** Rounds half up to the nearest whole unit, e.g. 12.5 gives 13. */
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()

    /** Rounds up to the next whole unit, e.g. 12.1 gives 13. */
    @JvmStatic
    fun ceilToInt(value: Float): Int = ceil(value).toInt()

    /** Drops the fractional part; null counts as 0. */
    @JvmStatic
    fun toInt(value: Float?): Int = value?.toInt() ?: 0

    @JvmStatic
    fun toInt(value: Double?): Int = value?.toInt() ?: 0

    /** A cost amount as whole units, the fractional part dropped. */
    @JvmStatic
    fun toIntAmount(value: Float): Int = value.toInt()
}
