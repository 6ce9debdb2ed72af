/*
 * Declares access to a MapState, with a scoped subtype that adds nothing.
 */
package service.api;

public interface ServiceProvider {

    public interface ScopedServiceProvider extends ServiceProvider {
    }

    MapState getMapState();
}
