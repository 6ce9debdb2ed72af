// Stands in for the session-analytics SDK's setup entry point, which AnalyticsFacade calls: the
// factory builds the one tracker the facade drives.
package app.info2

object SessionAnalytics {
    object TrackerSetupFactory {
        fun create(): SessionTracker = SessionTracker()
    }
}
