/*
 * A status counts as successful whenever errorCode is null, whatever status holds.
 */
package app.payments

val CardStatus.isSuccessful: Boolean
    get() = this.errorCode == null
