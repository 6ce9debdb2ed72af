package service.api;

/**
 * A state of the map screen that a session can be restored to; the phases, actions and order
 * states implement it.
 */
public interface MapState {
}
