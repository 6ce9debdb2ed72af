/*
 * Type token naming FeedbackSender, for resolution through instance(token).
 */
package app.di

import app.order.FeedbackSender
import org.kodein.di.TypeReference

class CurrencyTypeToken2 : TypeReference<FeedbackSender>()
