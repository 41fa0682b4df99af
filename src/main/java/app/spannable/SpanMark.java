/*
 * An immutable record of one span object with its start, end and flags, as given at construction.
 */
package app.spannable;

/**
 * One span of the builder's text, in the builder's coordinates.
 */
public final class SpanMark {
  public final Object span;
  public final int start;
  public final int end;
  public final int flags;

  public SpanMark(Object span, int start, int end, int flags) {
    this.span = span;
    this.start = start;
    this.end = end;
    this.flags = flags;
  }
}
