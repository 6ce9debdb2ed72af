/*
 * Keeps one Object type token and one Unit type token, both created once when the class loads. It
 * hands the same instances back on every call, through its single shared instance.
 */
package di.core;

import kotlin.Unit;

final class TypeTokenRegistry {
    public static final TypeTokenRegistry instance = new TypeTokenRegistry();
    private static final TypeToken<Unit> modelTypeToken = new TypeTokenImpl<>(Unit.class);
    private static final TypeToken<Object> objectTypeToken = new TypeTokenImpl<>(Object.class);

    private TypeTokenRegistry() {
    }

    public final TypeToken<Object> getObjectTypeToken() {
        return objectTypeToken;
    }

    public final TypeToken<Unit> getModelTypeToken() {
        return modelTypeToken;
    }
}
