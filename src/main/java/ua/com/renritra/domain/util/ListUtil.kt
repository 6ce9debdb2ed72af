/*
 * Extension helpers that compare, reorder, slice and copy lists.
 */
package ua.com.renritra.domain.util

/**
 * Returns true only when the sizes are equal and every projection from other appears among this
 * list's projections. Duplicates are not counted, so [a,a,b] against [a,b,b] gives true.
 */
fun <T, D> List<T>.containsAllBy(other: List<T>?, what: (T) -> D): Boolean {
    if (other != null && size == other.size) {
        val selfTransformed = map { what(it) }
        val otherTransformed = other.map { what(it) }

        return selfTransformed.containsAll(otherTransformed)
    }
    return false
}

/**
 * An empty list argument gives false.
 */
fun <T> List<T>.endsWith(list: List<T>): Boolean {
    return size >= list.size
        && list.isNotEmpty()
        && subList(size - list.size, size) == list
}

fun <T> MutableList<T>.findAndAddItemByCondition(index: Int, itemForAdding: T, predicate: (T) -> Boolean) {
    find(predicate)?.also {
        add(index, itemForAdding)
    }
}

/**
 * Removes the first match before inserting it, so index counts positions in the shortened list.
 * Any index of size or more returns early.
 */
fun <T> MutableList<T>.findAndReplaceItemByCondition(index: Int, condition: (T) -> Boolean) {
    if (index >= size) {
        return
    }

    find(condition)?.also {
        remove(it)
        add(index, it)
    }
}

fun <T> List<T>?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()

fun <T> MutableList<T>.replaceContent(newContent: List<T>) {
    clear()
    addAll(newContent)
}

fun <T> List<T>.subListAndAddItems(startIndex: Int, endIndex: Int, vararg items: T): List<T> {
    return this.subList(startIndex, endIndex).toArrayList().apply {
        items.forEach { add(it) }
    }
}

fun <T> List<T>.subListOrEmpty(startIndex: Int, endIndex: Int): List<T> {
    return if (size >= endIndex) {
        subList(startIndex, endIndex).toArrayList()
    } else {
        emptyList()
    }
}

fun <T> List<T>.sublistLast(count: Int): List<T> {
    return if (this.size <= count) toList() else subList(this.size - count, this.size)
}

/**
 * An ArrayList is returned as the same instance, so changes to the result also change the caller's
 * list.
 */
fun <T> List<T>.toArrayList(): ArrayList<T> {
    return this as? ArrayList ?: ArrayList(this)
}

fun <T> List<T>?.isNullOrSizeLessThan(size: Int) = this == null || this.size < size
