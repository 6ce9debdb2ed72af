/*
 * Two singleton modes: NormalMode for viewing, RemoveMode for choosing drivers to remove.
 */
package app.blacklist.ui

sealed class BlacklistMode {
    object RemoveMode : BlacklistMode()

    object NormalMode : BlacklistMode()
}
