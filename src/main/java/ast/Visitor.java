package ast;

/**
 * Visits each kind of markdown node.
 */
public interface Visitor {
    void visit(BlockQuote node);

    void visit(BulletList node);

    void visit(Code node);

    void visit(CustomBlock node);

    void visit(CustomNode node);

    void visit(Document node);

    void visit(Emphasis node);

    void visit(FencedCodeBlock node);

    void visit(HardLineBreak node);

    void visit(Heading node);

    void visit(HtmlBlock node);

    void visit(HtmlInline node);

    void visit(Image node);

    void visit(IndentedCodeBlock node);

    void visit(Link node);

    void visit(LinkReferenceDefinition node);

    void visit(ListItem node);

    void visit(OrderedList node);

    void visit(Paragraph node);

    void visit(SoftLineBreak node);

    void visit(Text node);

    void visit(ThematicBreak node);
}
