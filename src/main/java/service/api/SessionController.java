/*
 * Attaches a ServiceProvider and exposes the session as a MapState.
 */
package service.api;

public interface SessionController {
    void attach(ServiceProvider serviceProvider);

    MapState getSession();
}
