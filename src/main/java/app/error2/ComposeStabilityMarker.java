/*
 * An empty final class whose only content is the Compose stability annotation.
 */
package app.error2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ComposeStabilityMarker {
}
