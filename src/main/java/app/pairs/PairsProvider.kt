/*
 * Supplies key-value pairs from the network connection info. It returns an empty array when that
 * info is null or when reading it throws.
 */
package app.pairs

import android.content.Context
import app.network2.NetworkInfoProvider
import app.payment.model.KeyValueProvider

class PairsProvider(context: Context) : KeyValueProvider {

    private val source = NetworkInfoProvider(context)

    override fun getPairs(): Array<Pair<String, String>> {
        return runCatching { source.createConnectionInfo()?.pairs ?: emptyArray() }
                .getOrDefault(emptyArray())
    }
}
