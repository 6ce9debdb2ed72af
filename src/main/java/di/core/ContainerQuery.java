/*
 * Declares lookup over a dependency container: entries grouped by key, registered key types, and
 * searches by key or by SearchSpecs. The searches return triples of matched key, entries and
 * binding key. FindDefaults bridges Kotlin default arguments for find.
 */
package di.core;

import di.bindings.KeyType;

import java.util.List;
import java.util.Map;

import kotlin.Triple;

public interface ContainerQuery {

    public static final class FindDefaults {
        /**
         * Bit 2 resets argCount to 0 and bit 4 resets exactTypes to false; for instance i = 4
         * keeps the caller's argCount but forces exactTypes false. The key is always forwarded as
         * given, and a non-null marker throws.
         */
        public static List find(ContainerQuery containerQuery, Kodein.Key key, int argCount, boolean exactTypes, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: find");
            }
            if ((i & 2) != 0) {
                argCount = 0;
            }
            if ((i & 4) != 0) {
                exactTypes = false;
            }
            return containerQuery.find(key, argCount, exactTypes);
        }
    }

    Map<Kodein.Key<?, ?, ?>, List<TypeTokenEntry<?, ?, ?>>> getEntriesByKey();

    List<KeyType> getTypes();

    <C, A, T> List<Triple<Kodein.Key<Object, A, T>, TypeTokenEntry<Object, A, T>, di.bindings.Key<C, Object>>> find(Kodein.Key<? super C, ? super A, ? extends T> key, int argCount, boolean exactTypes);

    <C, A, T> Triple<Kodein.Key<Object, A, T>, List<TypeTokenEntry<Object, A, T>>, di.bindings.Key<C, Object>> lookupEntries(Kodein.Key<? super C, ? super A, ? extends T> key);

    List<Triple<Kodein.Key<?, ?, ?>, List<TypeTokenEntry<?, ?, ?>>, di.bindings.Key<?, ?>>> findBySpecs(SearchSpecs searchSpecs);
}
