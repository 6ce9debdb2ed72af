/*
 * Property delegate that stores the last color filter value and pushes each assignment to the
 * image view. Reads return the stored value rather than querying the view.
 */
package app.binding

import android.widget.ImageView

import app.ui.view.TaggableButtonView

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ColorFilterPropertyBinding(
    private val imageView: ImageView
) : ReadWriteProperty<TaggableButtonView, Int> {

    /**
     * This is 0 until the first assignment, and the image view is not touched when the delegate is
     * built.
     */
    private var colorFilter = 0

    override fun getValue(thisRef: TaggableButtonView, property: KProperty<*>): Int {
        return colorFilter
    }

    override fun setValue(thisRef: TaggableButtonView, property: KProperty<*>, value: Int) {
        colorFilter = value
        imageView.setColorFilter(value)
    }
}
