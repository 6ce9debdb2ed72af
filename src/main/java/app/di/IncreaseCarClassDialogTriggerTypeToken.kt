/*
 * Captures IncreaseCarClassDialogTrigger as a reified Kodein key through the superclass's type
 * argument.
 */
package app.di

import app.carclass2.IncreaseCarClassDialogTrigger
import org.kodein.di.TypeReference

internal class IncreaseCarClassDialogTriggerTypeToken : TypeReference<IncreaseCarClassDialogTrigger>()
