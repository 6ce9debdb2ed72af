package app.di

import app.ride2.OrderSessionStarter
import org.kodein.di.TypeReference

/**
 * Kodein type token for [OrderSessionStarter].
 */
public class OrderSessionStarterTypeToken : TypeReference<OrderSessionStarter>()
