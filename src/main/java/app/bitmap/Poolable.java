/*
 * Empty marker interface, implemented by BitmapKey; it declares no methods.
 */
package app.bitmap;

public interface Poolable {
}
