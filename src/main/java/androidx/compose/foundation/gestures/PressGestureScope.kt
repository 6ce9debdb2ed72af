package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density

/**
 * Extends Density, so dp and pixel conversions work inside press handlers.
 */
interface PressGestureScope : Density {

    suspend fun awaitRelease()

    /**
     * Suspends until the press ends; the result tells whether it ended in a release.
     */
    suspend fun tryAwaitRelease(): Boolean
}
