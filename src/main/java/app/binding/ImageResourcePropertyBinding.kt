/*
 * Property delegate that remembers the last drawable resource id assigned and sets that drawable
 * on the image view. Reads return the remembered id, not anything read back from the view.
 */
package app.binding

import android.widget.ImageView

import app.ui.view.TaggableButtonView

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ImageResourcePropertyBinding(
    private val imageView: ImageView
) : ReadWriteProperty<TaggableButtonView, Int> {

    /**
     * This is 0 until the first assignment, even if the layout already shows an image.
     */
    private var resourceId: Int = 0

    override fun getValue(thisRef: TaggableButtonView, property: KProperty<*>): Int {
        return resourceId
    }

    override fun setValue(thisRef: TaggableButtonView, property: KProperty<*>, value: Int) {
        this.resourceId = value
        imageView.setImageResource(value)
    }
}
