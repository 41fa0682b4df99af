/*
 * Holds a final name, set once by the constructor, for subclasses.
 */
package app.map.model;

public abstract class NamedBase
{

    public final String name;

    public NamedBase(String name)
    {
        this.name = name;
    }
}
