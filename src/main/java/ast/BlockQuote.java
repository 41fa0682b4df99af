package ast;

public class BlockQuote extends Node {
    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
