/*
 * Pairs a cancellations count with a lastDate timestamp, both required.
 */
package ua.com.renritra.domain.models.local

import java.util.Date

data class CancellationData(
        val lastDate: Date,
        val cancellations: Int
)
