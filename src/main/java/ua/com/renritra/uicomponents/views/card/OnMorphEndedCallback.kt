/*
 * Told after a card's height animation ends and its content shows.
 */
package ua.com.renritra.uicomponents.views.card

interface OnMorphEndedCallback {
    fun onMorphEnded()
}
