package app.di

import app.carclass2.IncreaseCarClassDialogTrigger
import di.core.e0_2

/**
 * Type token naming IncreaseCarClassDialogTrigger as the binding to resolve.
 */
class SearchTypeToken : e0_2<IncreaseCarClassDialogTrigger>()
