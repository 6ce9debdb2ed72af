/*
 * Lets an object expose a dependency component whose type is chosen by C.
 */
package ua.com.renritra.lib.dagger;

public interface HasComponent<C> {
    C getComponent();
}
