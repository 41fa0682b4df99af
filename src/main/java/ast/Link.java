package ast;

public class Link extends Node {
    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
