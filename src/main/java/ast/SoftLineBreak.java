package ast;

public class SoftLineBreak extends Node {
    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
