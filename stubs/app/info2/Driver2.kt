// Stands in for the session-analytics SDK's setup entry point (obfuscated name kept as
// AnalyticsFacade names it): the factory builds the one tracker the facade drives.
package app.info2

object Driver2 {
    object TrackerSetupFactory {
        fun create(): GetTipsValueOptionsGroupUseCase = GetTipsValueOptionsGroupUseCase()
    }
}
