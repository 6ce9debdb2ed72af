/*
 * Holds one DIContext built once at class load from the Object type token with a null second
 * argument, and returns that same instance on every call.
 */
package di.core;

final class DefaultContextHolder {
    public static final DefaultContextHolder instance = new DefaultContextHolder();
    private static final DIContext<Object> defaultContext = DIContext.Companion.create(TypeTokenProvider.getObjectTypeToken(), null);

    private DefaultContextHolder() {
    }

    public final DIContext<Object> getDefaultContext() {
        return defaultContext;
    }
}
