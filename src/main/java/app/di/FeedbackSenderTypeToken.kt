/*
 * The TypeReference subclass fixes FeedbackSender as the type argument, giving Kodein a reified
 * lookup key.
 */
package app.di

import app.order.FeedbackSender
import org.kodein.di.TypeReference

internal class FeedbackSenderTypeToken : TypeReference<FeedbackSender>()
