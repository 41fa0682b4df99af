/*
 * Empty marker interface; implementing it adds no methods to a class.
 */
package app.bitmap;

public interface EntryHandler {
}
