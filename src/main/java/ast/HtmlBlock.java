package ast;

public class HtmlBlock extends Node {
    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
