/*
 * Carries FeedbackSender, the type ProviderB0 builds from three dependencies.
 */
package app.di

import app.order.FeedbackSender
import org.kodein.di.TypeReference

class TypeTokenC0 : TypeReference<FeedbackSender>()
