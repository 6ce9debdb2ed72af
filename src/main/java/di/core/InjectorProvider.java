/*
 * Declares access to a ScopedInjector, which itself extends Injector and so this interface too.
 */
package di.core;

public interface InjectorProvider {
    ScopedInjector getInjector();
}
