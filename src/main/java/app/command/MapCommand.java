/*
 * Builds engine zoom commands through a factory that stores only the type and value.
 */
package app.command;

/**
 * A one-finger zoom step for the engine: type 100 begins, 101 zooms by value levels, 102 ends.
 */
public final class MapCommand {
    public int type;
    public float value;

    /**
     * Each call returns a new command, so queued commands never share state.
     */
    public static MapCommand create(int type, float value, int x, int y) {
        MapCommand command = new MapCommand();
        command.type = type;
        command.value = value;
        return command;
    }
}
