/*
 * Success depends on errorCode alone: a null errorCode means success whatever status holds.
 */
@file:JvmName("CardStatusKt")

package ua.com.renritra.domain.models.payment

val CardStatus.isSuccess: Boolean
    get() {
        return errorCode == null
    }
