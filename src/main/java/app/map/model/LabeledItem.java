/*
 * Adds an abstract getLabel to NamedBase, which each concrete subclass must supply.
 */
package app.map.model;

public abstract class LabeledItem extends NamedBase
{

    public LabeledItem(String name)
    {
        super(name);
    }

    public abstract String getLabel();
}
