package ast;

public class ListItem extends Node {
    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
