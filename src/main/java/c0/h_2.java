/*
 * Supplies a header map through a(). g_2's single-argument constructors default to constant b,
 * while the deprecated constant a returns an empty map.
 */
package c0;

import java.util.Collections;
import java.util.Map;

public interface h_2 {
    @Deprecated
    h_2 a = new h_2() {
        @Override
        public Map<String, String> a() {
            return Collections.emptyMap();
        }
    };
    h_2 b = new j_2.a_2().c();

    Map<String, String> a();
}
