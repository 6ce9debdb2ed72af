// Stands in for the session-analytics SDK's listener, which AnalyticsFacade.initialize may be given.
// There is no analytics service here, so it holds nothing.
package listener

interface TrackingListener

