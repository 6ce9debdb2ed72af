/*
 * Supplies string key-value pairs as an array of Kotlin Pair.
 */
package app.payment.model;

import kotlin.Pair;

public interface KeyValueProvider {
    Pair<String, String>[] getPairs();
}
