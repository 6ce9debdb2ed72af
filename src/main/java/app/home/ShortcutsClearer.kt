/*
 * Removes the app's dynamic shortcuts when clearShortcuts is called; the returned Completable is
 * already complete, so subscribing does no further work.
 */
package app.home

import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat
import io.reactivex.rxjava3.core.Completable

class ShortcutsClearer(
    private val context: Context,
) {
    fun clearShortcuts(): Completable {
        ShortcutManagerCompat.removeAllDynamicShortcuts(context)
        return Completable.complete()
    }
}
