package ast;

public class Document extends Node {
    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
