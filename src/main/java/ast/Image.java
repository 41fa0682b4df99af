package ast;

public class Image extends Node {
    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
