/*
 * Pairs a selected car type with a flag for the superapp flow.
 */
package ua.com.renritra.domain.models

class SelectedProduct(val carType: String, val isSuperappFlow: Boolean)
