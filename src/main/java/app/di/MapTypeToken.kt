package app.di

import app.analytics.AnalyticsSink
import di.core.e0_2

/**
 * Type token naming AnalyticsSink as the binding to resolve.
 */
class MapTypeToken : e0_2<AnalyticsSink>()
