/*
 * Carries IncreaseCarClassDialogTrigger, the type ProviderB5 builds from three dependencies.
 */
package app.di

import app.carclass2.IncreaseCarClassDialogTrigger
import org.kodein.di.TypeReference

class TypeTokenC5 : TypeReference<IncreaseCarClassDialogTrigger>()
