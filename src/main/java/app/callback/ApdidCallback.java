/*
 * Empty callback interface that declares no methods.
 */
package app.callback;

public interface ApdidCallback {
}
