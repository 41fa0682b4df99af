package ast;

public class Code extends Node {
    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
