/*
 * Carries ResetStateTask, the type ProviderCc builds from one data source.
 */
package app.di

import scheduling.ResetStateTask
import org.kodein.di.TypeReference

class TypeTokenBc : TypeReference<ResetStateTask>()
