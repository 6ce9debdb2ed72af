package app.di

import app.tracking2.Scheduler
import org.kodein.di.TypeReference

/**
 * Kodein type key for the app.tracking2 Scheduler, made by subclassing TypeReference.
 */
class SchedulerTypeToken : TypeReference<Scheduler>()
