package ast;

public class IndentedCodeBlock extends Node {
    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
