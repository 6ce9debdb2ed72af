/*
 * Kodein type reference capturing OrderSessionStarter, as OrderSessionStarterTypeToken also does.
 */
package app.di

import app.ride2.OrderSessionStarter
import org.kodein.di.TypeReference

public class OrderSessionStarterAltTypeToken : TypeReference<OrderSessionStarter>()
