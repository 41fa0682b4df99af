package ast;

/**
 * A markdown tree node: its first child and the sibling after it.
 */
public abstract class Node {
    public Node firstChild;
    public Node next;

    public abstract void accept(Visitor visitor);
}
