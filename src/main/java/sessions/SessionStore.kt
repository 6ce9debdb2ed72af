package sessions

import analytics.Session
import android.content.Context

/**
 * Keeps the analytics session (its id and last activity time) in the app's preferences, so a
 * restart within the session's lifetime continues it. With nothing stored, load gives the empty,
 * already expired session.
 */
class SessionStore(context: Context) {

    private val preferences = context.getSharedPreferences("evrivel_analytics_session", Context.MODE_PRIVATE)

    fun load(): Session {
        val id = preferences.getString(KEY_ID, null) ?: return Session.empty
        return Session(id, preferences.getLong(KEY_LAST_UPDATE, 0L))
    }

    fun save(session: Session) {
        preferences.edit()
            .putString(KEY_ID, session.id)
            .putLong(KEY_LAST_UPDATE, session.lastUpdateTime)
            .apply()
    }

    private companion object {
        const val KEY_ID = "session_id"
        const val KEY_LAST_UPDATE = "session_last_update"
    }
}
