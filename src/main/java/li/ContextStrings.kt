package li

import android.content.Context
import androidx.annotation.StringRes
import ua.com.renritra.util.getStringL

/** The app's localised string for the id (the localisation SDK's, else the platform's). */
object ContextStrings {
    fun get(context: Context, @StringRes stringRes: Int): String = context.getStringL(stringRes)
}
