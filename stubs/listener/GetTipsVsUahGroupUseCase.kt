// Stands in for the session-analytics SDK's listener (obfuscated name kept as the app names it).
// There is no analytics service here, so it holds nothing.
package listener

interface GetTipsVsUahGroupUseCase

