package app.di

import app.tracking2.Scheduler
import di.core.TypeToken

/**
 * Type argument is app.tracking2.Scheduler, not any other Scheduler type.
 */
class SchedulerTypeToken : TypeToken<Scheduler>()
