package app.di

import di.core.TypeToken
import scheduling.TimeUpdater

/**
 * Keeps TimeUpdater in the superclass signature for runtime use.
 */
class TimeUpdaterTypeToken : TypeToken<TimeUpdater>()
