/*
 * Type token naming IncreaseCarClassDialogTrigger, for resolution through instance(token).
 */
package app.di

import app.carclass2.IncreaseCarClassDialogTrigger
import org.kodein.di.TypeReference

class SearchTypeToken : TypeReference<IncreaseCarClassDialogTrigger>()
