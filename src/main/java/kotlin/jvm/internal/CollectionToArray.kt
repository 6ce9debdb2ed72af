/*
 * Copies a collection into an array, trusting what the iterator yields over what size reports.
 * Both functions size the array from the reported size and grow it by half if the iterator yields
 * more. If it yields fewer, they trim the array or mark the end with null. The first returns a new
 * Object array, or a shared empty one for no elements. The second fills the caller's array when it
 * is large enough, and otherwise allocates one of the same component type.
 */
@file:JvmName("CollectionToArray")

package kotlin.jvm.internal

/**
 * This zero-length array is returned as is, not copied, for every empty collection.
 */
private val EMPTY = arrayOfNulls<Any>(0)

fun toArray(collection: Collection<*>) : Array<out Any?> {
    val size = collection.size
    if (size == 0) return EMPTY
    val it = collection.iterator()
    if (!it.hasNext()) return EMPTY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) {
                return result
            }

            // Grow by half; on overflow fall back to the largest allowed size
            var newSize = (i*3 + 1) ushr 1
            // For example, i = 10 gives (31 ushr 1) = 15. If i*3+1 overflows, the result is <= i,
            // so the size is capped at Int.MAX_VALUE - 2; once i has reached that cap,
            // OutOfMemoryError is thrown.
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else {
            if (!it.hasNext()) {
                return result.copyOf(i)
            }
        }
    }

}

fun toArray(collection: Collection<*>, a: Array<Any?>?): Array<Any?> {
    if (a == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        // A null right after the copied elements marks where they end; here no elements were
        // copied, so it goes at index 0.
        if (a.isNotEmpty()) a[0] = null
        return a
    }

    val it = collection.iterator()
    if (!it.hasNext()) {
        if (a.isNotEmpty()) a[0] = null
        return a
    }

    // Reuse the given array if it fits, otherwise allocate one of the same component type
    @Suppress("UNCHECKED_CAST")
    var r = if (size <= a.size) a else java.lang.reflect.Array.newInstance(a.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        r[i++] = it.next()
        if (i >= r.size) {
            if (!it.hasNext()) {
                return r
            }

            var newSize = (i*3+1).ushr(1)
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            r = r.copyOf(newSize)
        } else {
            if (!it.hasNext()) {
                // The caller's array keeps its length, so a null marks the end of the elements. A
                // freshly allocated array is trimmed to exactly i elements instead.
                if (r === a) {
                    r[i] = null
                    return r
                } else {
                    return r.copyOf(i)
                }
            }
        }
    }

}
