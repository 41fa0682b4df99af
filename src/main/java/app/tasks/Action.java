/*
 * A single operation that takes no arguments and returns nothing.
 */
package app.tasks;

public interface Action {
    void perform();
}
