/*
 * Stands in for org.kodein.di:kodein-di-framework-android-core:6.5.5 (closestKodein and
 * androidCoreModule), which the registry does not serve. Own code: only the members the app calls.
 */
package org.kodein.di.android

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.LazyKodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import kotlin.reflect.KProperty

/** Finds the nearest KodeinAware context above [thisRef], else the application's Kodein. */
fun closestKodein(thisRef: Any?, rootContext: Context): Kodein {
    var context: Context? = rootContext
    while (context != null) {
        if (context !== thisRef && context is KodeinAware) return context.kodein
        context = (context as? ContextWrapper)?.baseContext
    }
    return (rootContext.applicationContext as KodeinAware).kodein
}

/** Delegate for `override val kodein by closestKodein()` in an Activity, Service or View. */
class ClosestKodeinDelegate {
    private var kodein: Kodein? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Kodein = kodein ?: LazyKodein {
        when (thisRef) {
            is Context -> closestKodein(thisRef, thisRef)
            is View -> closestKodein(thisRef, thisRef.context)
            else -> throw IllegalStateException("closestKodein() needs a Context or a View, not $thisRef")
        }
    }.also { kodein = it }
}

fun closestKodein(): ClosestKodeinDelegate = ClosestKodeinDelegate()

fun closestKodein(context: Context): LazyKodein = LazyKodein { closestKodein(context, context) }

/** Binds the Application and its Context, as the framework module does for the app's own code. */
fun androidCoreModule(app: Application): Kodein.Module = Kodein.Module("\u2203androidCoreModule") {
    bind<Application>() with instance(app)
    bind<Context>() with instance<Context>(app)
}
