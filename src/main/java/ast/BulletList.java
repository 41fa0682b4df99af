package ast;

public class BulletList extends Node {
    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
