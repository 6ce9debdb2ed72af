package ua.com.renritra.screen.flow.map.v2.state

/**
 * Only the button visibility that PrivaTixMapState switches is exposed here.
 */
interface PrivaTixMapUiProvider {
    fun showCenterMyLocationBtn()
    fun hideCenterMyLocationBtn()
}
