package ast;

public class LinkReferenceDefinition extends Node {
    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
