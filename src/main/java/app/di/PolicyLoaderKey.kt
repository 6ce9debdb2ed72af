/*
 * Type key for PolicyLoader; it supplies the first NotificationsUseCase argument in
 * RootServicesProvider.
 */
package app.di

import app.payment.usecases.PolicyLoader
import org.kodein.di.TypeReference

internal class PolicyLoaderKey : TypeReference<PolicyLoader>()
