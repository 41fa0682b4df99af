package ast;

public class Text extends Node {
    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
