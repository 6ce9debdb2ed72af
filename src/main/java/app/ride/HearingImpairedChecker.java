/*
 * Stateless singleton that checks whether a string equals one of two fixed hearing-related codes.
 * It exposes a single shared INSTANCE.
 */
package app.ride;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class HearingImpairedChecker {

    public static final HearingImpairedChecker INSTANCE = new HearingImpairedChecker();

    public final boolean isHearingImpaired(String str) {
        // The match is exact and case-sensitive, so "deaf" returns true but "Deaf" returns false.
        return kotlin.collections.ArraysKt.contains(new String[]{"hard_hearing", "deaf"}, str);
    }

    private HearingImpairedChecker() {
    }
}
