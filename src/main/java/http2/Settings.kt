/*
 * Holds up to ten integer settings at ids 0–9, with a bit mask recording which ids were set so
 * that unset ones fall back to defaults.
 */
package http2

class Settings {
    // Bit i is set when setting i has a value.
    private var flags = 0
    private val values = IntArray(10)

    fun merge(other: Settings) {
        var i = 0
        while (i < 10) {
            if (other.isSet(i)) set(i, other[i])
            i++
        }
    }

    operator fun set(id: Int, value: Int): Settings {
        // Ids outside 0–9 are ignored, and this is returned unchanged.
        if (id < 0 || id >= values.size) return this
        flags = (1 shl id) or flags
        values[id] = value
        return this
    }

    operator fun get(id: Int) = values[id]

    /**
     * Each mask selects one id: 2 is bit 1 for values[1], 128 is bit 7 for values[7], and 16 and
     * 32 are bits 4 and 5.
     */
    fun headerTableSize() = if (flags and 2 != 0) values[1] else -1

    fun initialWindowSize() = if (flags and 128 != 0) values[7] else 65535

    fun maxConcurrentStreams() = if (flags and 16 != 0) values[4] else Int.MAX_VALUE

    fun maxFrameSize(defaultValue: Int) = if (flags and 32 != 0) values[5] else defaultValue

    fun isSet(id: Int) = (flags and (1 shl id)) != 0

    fun size() = Integer.bitCount(flags)

    companion object {}
}
