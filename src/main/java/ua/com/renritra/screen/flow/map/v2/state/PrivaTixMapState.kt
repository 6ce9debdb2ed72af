/*
 * Map states that each carry a lambda setting the center-my-location button's visibility, applied
 * to a PrivaTixMapUiProvider through execute.
 */
package ua.com.renritra.screen.flow.map.v2.state

enum class PrivaTixMapState(val expression: (PrivaTixMapUiProvider) -> Unit) {
    /**
     * Only Normal shows the button; AnotherCity and NoUserLocation both hide it.
     */
    Normal({ view -> view.showCenterMyLocationBtn() }),
    AnotherCity({ view -> view.hideCenterMyLocationBtn() }),
    NoUserLocation({ view -> view.hideCenterMyLocationBtn() });

    fun execute(uiProvider: PrivaTixMapUiProvider) {
        expression.invoke(uiProvider)
    }
}
