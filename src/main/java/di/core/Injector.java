/*
 * Adds lookup of an instance by TypeToken plus an extra object to the injector provider contract.
 */
package di.core;

public interface Injector extends InjectorProvider {
    <T> T getInstance(TypeToken<T> typeToken, Object obj);
}
