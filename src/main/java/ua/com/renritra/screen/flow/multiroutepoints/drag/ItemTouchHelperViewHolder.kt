/*
 * Lets a row react when a drag helper selects and then releases it.
 */
package ua.com.renritra.screen.flow.multiroutepoints.drag

interface ItemTouchHelperViewHolder {

    fun onItemSelected()

    fun onItemClear()
}
