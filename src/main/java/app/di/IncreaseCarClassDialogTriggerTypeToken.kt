package app.di

import app.carclass2.IncreaseCarClassDialogTrigger
import di.core.e0_2

/**
 * Key type token for the IncreaseCarClassDialogTrigger binding in this module.
 */
internal class IncreaseCarClassDialogTriggerTypeToken : e0_2<IncreaseCarClassDialogTrigger>()
