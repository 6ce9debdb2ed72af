/*
 * Kinds of State that the fragment's handleState dispatches on.
 */
package ua.com.renritra.screen.flow.favoriteslist

enum class StateType {
    DisplayFavoritesList, DisplayFavoritesListNoSearchView, CloseWithResult
}
