package ast;

public class CustomBlock extends Node {
    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
