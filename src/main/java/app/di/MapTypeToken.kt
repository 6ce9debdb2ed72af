/*
 * Type token naming AnalyticsSink, for resolution through instance(token).
 */
package app.di

import app.analytics.AnalyticsSink
import org.kodein.di.TypeReference

class MapTypeToken : TypeReference<AnalyticsSink>()
