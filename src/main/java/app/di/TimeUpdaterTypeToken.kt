package app.di

import di.core.TypeToken
import scheduling.TimeUpdater

/**
 * A subclass of TypeToken keeps TimeUpdater as its superclass type argument.
 */
public class TimeUpdaterTypeToken : TypeToken<TimeUpdater>()
