/*
 * Static entry points that delegate to the shared TypeTokenRegistry singleton for the Object and
 * Unit type tokens.
 */
package di.core;

import kotlin.Unit;

public final class TypeTokenProvider {
    public static final TypeToken<Object> getObjectTypeToken() {
        return TypeTokenRegistry.instance.getObjectTypeToken();
    }

    public static final TypeToken<Unit> getModelTypeToken() {
        return TypeTokenRegistry.instance.getModelTypeToken();
    }
}
