package ast;

public class FencedCodeBlock extends Node {
    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
