package ast;

public class Paragraph extends Node {
    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
