package ast;

public class ThematicBreak extends Node {
    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
