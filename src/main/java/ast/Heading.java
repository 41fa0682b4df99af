package ast;

public class Heading extends Node {
    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
