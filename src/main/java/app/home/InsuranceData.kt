/*
 * Pairs one product's insurance info with a currency symbol.
 */
package app.home

import app.city2.ProductInsuranceInfo

data class InsuranceData(
    val productInsuranceInfo: ProductInsuranceInfo,
    val currencySymbol: String,
)
