package app.bridge;

/**
 * A handle that callers keep in place of the controller behind it.
 */
public interface ControllerHandle {
}
