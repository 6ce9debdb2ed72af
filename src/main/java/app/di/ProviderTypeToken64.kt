/*
 * Type token for ResetStateCompletable, the type that ProviderDefinition19 produces.
 */
package app.di

import org.kodein.di.TypeReference
import scheduling.ResetStateCompletable

class ProviderTypeToken64 : TypeReference<ResetStateCompletable>()
