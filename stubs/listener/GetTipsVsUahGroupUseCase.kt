// Stands in for the session-analytics SDK's listener (obfuscated name kept as the app names it);
// init prepares the SDK for the application. There is no analytics service here, so it holds
// nothing.
package listener

import android.content.Context

interface GetTipsVsUahGroupUseCase {
    companion object {
        fun init(context: Context) {
        }
    }
}
