package app.di

import app.ride2.OrderSessionStarter
import org.kodein.type.TypeReference

/**
 * Kodein type token for [OrderSessionStarter].
 */
public class OrderSessionStarterTypeToken : TypeReference<OrderSessionStarter>()
