package app.di

import app.payment.usecases.PolicyLoader
import di.core.TypeToken

/**
 * Key class for PolicyLoader; RootServicesProvider resolves its first argument with it.
 */
internal class PolicyLoaderKey : TypeToken<PolicyLoader>()
