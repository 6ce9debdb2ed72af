/*
 * Marks an injector as scoped without adding any members to Injector.
 */
package di.core;

public interface ScopedInjector extends Injector {
}
