// Stands in for the session-analytics SDK's secondary tracker hook that AnalyticsFacade.initialize
// may be given (the app passes none).
package app.info2

interface Tracker
