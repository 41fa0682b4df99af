/*
 * An immutable pair of an int type and an owner object.
 */
package app.task;

public final class TaskCallback {
    public final int type;
    public final Object owner;

    public TaskCallback(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }
}
