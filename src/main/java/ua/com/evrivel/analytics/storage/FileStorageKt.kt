/*
 * Factory-style accessor returning the shared FileStorage singleton after initialising it.
 */
package ua.com.evrivel.analytics.storage

import android.content.Context

internal fun FileStorage(context: Context) = FileStorage.apply { init(context) }
