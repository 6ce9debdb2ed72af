/*
 * Builds coroutine main-thread dispatchers on top of Android Handlers. Main wraps an async handler
 * on the main looper. createDispatcher wraps any handler the caller supplies. createHandler
 * decides by API level how to get an async handler, using reflection, and falls back to a plain
 * Handler.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

object AndroidDispatchers {

    @JvmField
    val Main: MainDispatcher? = runCatching {
        // Any exception while building this handler leaves Main null instead of failing the
        // object's initialisation.
        HandlerContext(createHandler(Looper.getMainLooper(), async = true))
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createDispatcher(handler: Handler, name: String): MainDispatcher {
        return HandlerContext(handler, name)
    }

    @VisibleForTesting
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            // On API 28 and above, the static Handler.createAsync is called through reflection.
            if (Build.VERSION.SDK_INT >= 28) {
                return Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                ).invoke(null, looper) as Handler
            } else {
                try {
                    // Below API 28, the three-argument constructor is tried with async set to true
                    // and a null callback.
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    return constructor.newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    // The async constructor is unavailable; fall back to a plain handler.
                }
            }
        }
        // This is reached when async is false or that constructor is missing, so messages posted
        // here are not async.
        return Handler(looper)
    }
}
