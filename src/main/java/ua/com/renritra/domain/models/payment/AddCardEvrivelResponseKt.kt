/*
 * Status strings for AddCardEvrivelResponse, which Java sees as static members of
 * AddCardEvrivelResponseKt.
 */
@file:JvmName("AddCardEvrivelResponseKt")

package ua.com.renritra.domain.models.payment

const val STATUS_PROCESSING = "processing"
const val STATUS_D3S_PROCESSING = "d3secure_processing"
const val STATUS_FAILURE = "failure"
const val STATUS_SUCCESS = "success"
