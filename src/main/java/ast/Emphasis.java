package ast;

public class Emphasis extends Node {
    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
