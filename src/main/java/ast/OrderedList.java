package ast;

public class OrderedList extends Node {
    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
