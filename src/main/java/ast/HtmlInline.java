package ast;

public class HtmlInline extends Node {
    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
