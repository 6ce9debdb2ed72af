/*
 * Carries OrderUpdateApi as a superclass type argument kept at runtime.
 */
package app.di

import order4.OrderUpdateApi
import org.kodein.di.TypeReference

class TypeTokenAr : TypeReference<OrderUpdateApi>()
