/*
 * Extension helpers for comparing, inserting, replacing and slicing lists.
 */
package app.util

/**
 * Checks that both lists have the same size and that every mapped item of [list]
 * is among the mapped items of this list.
 */
inline fun <T, D> List<T>.containsAllMapped(list: List<T>?,
                                            crossinline what: (T) -> D?): Boolean {
    val currentSize = size
    if (list == null || currentSize != list.size) return false

    // The comparison ignores duplicates. For example, [a, a, b] and [a, b, b] have the same size
    // and pass the check.
    val selfList = mapTo(ArrayList(currentSize), what)
    return selfList.containsAll(list.mapTo(ArrayList(list.size), what))
}

inline fun <T> MutableList<T>.insertIfAnyMatch(pos: Int, elem: T, predicate: (T) -> Boolean) {
    // pos must lie in 0..size, or add throws.
    firstOrNull(predicate)?.also { add(pos, elem) }
}

inline fun <T> MutableList<T>.replaceFirstMatch(elem: T,
                                                condition: (T) -> Boolean): MutableList<T> {
    // The first match is removed and elem is appended at the end, so it does not take the removed
    // item's position. When nothing matches, elem is just appended.
    find(condition)?.also { remove(it) }
    add(elem)
    return this
}

fun <T> MutableList<T>.replaceContents(newContent: List<T>) {
    clear()
    addAll(newContent)
}

fun <T> List<T>.takeLast(n: Int): List<T> {
    // A short list comes back as a copy, but a longer one comes back as a subList view backed by
    // this list.
    return if (this.size <= n) this.toList() else this.subList(this.size - n, this.size)
}

fun <T> List<T>.endsWithList(list: List<T>): Boolean {
    if (this.size < list.size) {
        return false
    }

    // An empty list gives false, even though it is trivially a suffix.
    return list.isNotEmpty() && this.subList(this.size - list.size, this.size) == list
}

inline fun <T> List<T>?.isNullOrEmpty() = this == null || isEmpty()

/**
 * An ArrayList is returned as the same instance, so changes to the result affect the source list.
 */
fun <T> List<T>.toArrayList(): ArrayList<T> = if (this is ArrayList) this else ArrayList(this)
