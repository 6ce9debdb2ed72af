/*
 * Rebuilds the app's dynamic launcher shortcuts from the user's saved places. updateShortcuts
 * first removes every id it may publish, so stale entries never linger. With GPS on, it adds up to
 * two favourites and, for each of home and work, either an open shortcut or an add shortcut. With
 * GPS off, it adds only the "from" shortcut. All shortcuts go through one builder that attaches a
 * StartActivity launch intent carrying the shortcut id.
 */
package app.ride2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.intent.putAppShortcutId
import app.localization.getLocalizedString
import app.map.markers.isGpsEnabled
import route.model.SavedPlace
import ua.com.renritra.R
import ua.com.renritra.screen.StartActivity

class ShortcutPublisher(private val context: Context) {

    companion object

    fun updateShortcuts(param: List<SavedPlace>) {
        // The list of removed ids covers all seven ids pushed below, so each update starts from an
        // empty set of these shortcuts.
        removeShortcuts(
            "ID_HOME",
            "ID_WORK",
            "ID_FAVOURITE_1",
            "ID_FAVOURITE_2",
            "ID_ADD_HOME",
            "ID_ADD_WORK",
            "ID_FROM"
        )
        // The GPS branch returns early, so ID_FROM and the place shortcuts are never published
        // together.
        if (isGpsEnabled(context)) {
            addFavouriteShortcuts(param)
            addHomeWorkShortcuts(param)
            return
        }
        pushShortcut(
            id = "ID_FROM",
            icon = R.drawable.ic_app_shortcut_from,
            shortLabelId = R.string.app_shortcut_from,
            longLabelId = R.string.app_shortcut_from
        )
    }

    private fun removeShortcuts(vararg ids: String) {
        ShortcutManagerCompat.removeDynamicShortcuts(context, ids.asList())
    }

    /**
     * Exactly one of each pair is pushed. A found work place gives ID_WORK, otherwise ID_ADD_WORK,
     * and home works the same way.
     */
    private fun addHomeWorkShortcuts(savedPlaces: List<SavedPlace>) {
        val home = findPlace(savedPlaces, "home")
        val work = findPlace(savedPlaces, "work")
        if (work != null)
            pushShortcut(
                id = "ID_WORK",
                icon = R.drawable.ic_app_shortcut_work,
                shortLabelId = R.string.app_shortcut_work,
                longLabelId = R.string.app_shortcut_work
            )
        else
            pushShortcut(
                id = "ID_ADD_WORK",
                icon = R.drawable.ic_app_shortcut_work,
                shortLabelId = R.string.app_shortcut_add_work,
                longLabelId = R.string.app_shortcut_add_work
            )
        if (home != null)
            pushShortcut(
                id = "ID_HOME",
                icon = R.drawable.ic_app_shortcut_home,
                shortLabelId = R.string.app_shortcut_home,
                longLabelId = R.string.app_shortcut_home
            )
        else
            pushShortcut(
                id = "ID_ADD_HOME",
                icon = R.drawable.ic_app_shortcut_home,
                shortLabelId = R.string.app_shortcut_add_home,
                longLabelId = R.string.app_shortcut_add_home
            )
    }

    private fun addFavouriteShortcuts(savedPlaces: List<SavedPlace>) {
        // Places whose alias is exactly "home" or "work" are excluded, including a null alias. For
        // example, aliases [home, gym, null, cafe] leave gym and the null-alias place, which
        // become favourites 1 and 2; cafe gets no shortcut.
        val favouriteAddresses =
            savedPlaces.filterNot { it.placeAlias == "home" || it.placeAlias == "work" }
        if (favouriteAddresses.size >= 2) favouriteAddresses.subList(0, 2)
        else emptyList<SavedPlace>()
        val firstPlace = favouriteAddresses.getOrNull(0)
        val secondPlace = favouriteAddresses.getOrNull(1)
        // The second favourite is pushed before the first, and each uses the place name as both
        // labels.
        secondPlace?.let {
            pushShortcutWithLabels("ID_FAVOURITE_2", R.drawable.ic_app_shortcut_favourite, it.name, it.name)
        }
        firstPlace?.let {
            pushShortcutWithLabels("ID_FAVOURITE_1", R.drawable.ic_app_shortcut_favourite, it.name, it.name)
        }
    }

    /**
     * Matching is exact and case-sensitive, and the first match wins. With two places aliased
     * "home", only the earlier one counts; "Home" matches nothing.
     */
    private fun findPlace(savedPlaces: List<SavedPlace>, alias: String) =
        savedPlaces.firstOrNull { !it.placeAlias.isNullOrEmpty() && it.placeAlias == alias }

    private fun pushShortcut(
        id: String,
        @DrawableRes icon: Int,
        @StringRes shortLabelId: Int,
        @StringRes longLabelId: Int
    ) {
        // The labels come from string resources through the localized-string helper. Every caller
        // passes the same resource for the short and long label.
        val shortLabel = context.getLocalizedString(shortLabelId)
        val longLabel = context.getLocalizedString(longLabelId)
        pushShortcutWithLabels(id, icon, shortLabel, longLabel)
    }

    private fun pushShortcutWithLabels(
        id: String,
        @DrawableRes icon: Int,
        shortLabel: String,
        longLabel: String
    ) {
        // The intent targets StartActivity with the shortcut id attached. The flags start it in a
        // new task and clear any existing one.
        val intent =
            Intent(Intent.ACTION_MAIN, Uri.EMPTY, context, StartActivity::class.java).apply {
                putAppShortcutId(id)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        publishShortcut(id, icon, shortLabel, longLabel, intent)
    }

    private fun publishShortcut(
        id: String,
        icon: Int,
        shortLabel: String,
        longLabel: String,
        intent: Intent
    ) {
        // A shortcut with an empty label is skipped silently. Because its id was already removed,
        // a favourite with an empty name ends up with no shortcut at all.
        if (shortLabel.isNotEmpty() && longLabel.isNotEmpty()) {
            ShortcutManagerCompat.pushDynamicShortcut(
                context,
                ShortcutInfoCompat.Builder(context, id)
                    .setShortLabel(shortLabel)
                    .setLongLabel(longLabel)
                    .setIcon(IconCompat.createWithResource(context, icon))
                    .setIntent(intent)
                    .build()
            )
        }
    }
}
