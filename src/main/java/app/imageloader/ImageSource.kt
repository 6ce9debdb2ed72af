/*
 * Selects what loadImage passes to Glide.with: the ImageView itself, an activity or a fragment.
 */
package app.imageloader

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

sealed class ImageSource {
    object ContextSource : ImageSource()

    class ActivitySource protected constructor() : ImageSource() {
        /**
         * loadImage reads this with !!, so a null value throws there.
         */
        var activity: FragmentActivity? = null
            private set
    }

    class FragmentSource protected constructor() : ImageSource() {
        var fragment: Fragment? = null
            private set
    }
}
