/*
 * Captures OrderCostHelper as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import org.kodein.di.TypeReference

class OrderCostHelperTypeToken : TypeReference<OrderCostHelper>()
