/*
 * Captures TimeUpdater as a TypeReference superclass argument, giving Kodein a runtime type key.
 */
package app.di

import org.kodein.di.TypeReference
import scheduling.TimeUpdater

public class TimeUpdaterTypeToken : TypeReference<TimeUpdater>()
