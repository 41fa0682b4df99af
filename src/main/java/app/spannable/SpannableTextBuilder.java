/*
 * Accumulates characters in a StringBuilder and records, on a stack, each span of appended Spanned
 * text, shifted to where that text lands. subSequence rebuilds styled text by replaying the marks
 * that overlap the requested range. Characters added through append(char) or appendChar carry no
 * spans.
 */
package app.spannable;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** Appendable text builder that keeps the spans of the text appended to it. */
public final class SpannableTextBuilder implements Appendable, CharSequence {

  /**
   * push adds at the head, so the newest mark is first; readers reverse the list or iterate
   * descending to get insertion order.
   */
  public final ArrayDeque<SpanMark> spanStack = new ArrayDeque<>(8);
  public final StringBuilder text = new StringBuilder("");

  public SpannableTextBuilder() {
    // The empty string is not Spanned, so nothing is recorded and the stack starts empty.
    pushSpansFrom(0, "");
  }

  public void appendChar(char c) {
    text.append(c);
  }

  @Override
  public Appendable append(char c) {
    text.append(c);
    return this;
  }

  @Override
  public Appendable append(CharSequence s) {
    // Spans are recorded before the text is appended, so text.length() is still the offset where s
    // begins. Example: appending a 3-char spanned string after 5 chars moves its span 0..2 to
    // 5..7.
    pushSpansFrom(text.length(), s);
    text.append(s);
    return this;
  }

  @Override
  public Appendable append(CharSequence s, int start, int end) {
    // The cut is taken first, so the recorded offsets are relative to the slice, not to the
    // original s.
    s = s.subSequence(start, end);
    pushSpansFrom(text.length(), s);
    text.append(s);
    return this;
  }

  /** Start span. */
  public static void pushSpans(SpannableTextBuilder out, Object span, int start, int end) {
    if (span == null) {
      return;
    }
    if (span.getClass().isArray()) {
      Object[] arr = (Object[]) span;
      for (Object obj : arr) {
        pushSpans(out, obj, start, end);
      }
    } else {
      // Fixed exclusive-exclusive flags are used here, while pushSpansFrom copies the source's own
      // flags.
      out.spanStack.push(new SpanMark(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE));
    }
  }

  public void pushSpansFrom(int position, CharSequence s) {
    if (!(s instanceof Spanned)) {
      return;
    }
    Spanned spanned = (Spanned) s;
    // A SpanReversed source has its spans pushed last-to-first, which reverses their relative
    // order on the stack.
    final boolean reversed = spanned instanceof SpanReversed;
    int length = spanned.length();
    Object[] spans = spanned.getSpans(0, length, Object.class);
    int spanCount = spans != null ? spans.length : 0;
    if (spanCount > 0) {
      if (reversed) {
        for (int i = spanCount - 1; i >= 0; i--) {
          Object span = spans[i];
          int start = spanned.getSpanStart(span) + position;
          int end = spanned.getSpanEnd(span) + position;
          int flags = spanned.getSpanFlags(span);
          spanStack.push(new SpanMark(span, start, end, flags));
        }
      } else {
        for (int i = 0; i < spanCount; i++) {
          Object span = spans[i];
          int start = spanned.getSpanStart(span) + position;
          int end = spanned.getSpanEnd(span) + position;
          int flags = spanned.getSpanFlags(span);
          spanStack.push(new SpanMark(span, start, end, flags));
        }
      }
    }
  }

  @Override
  public char charAt(int index) {
    return text.charAt(index);
  }

  @Override
  public int length() {
    return text.length();
  }

  @Override
  public CharSequence subSequence(int start, int end) {
    int length = text.length();
    // Empty or out-of-bounds ranges get no spans. StringBuilder.subSequence below still throws
    // IndexOutOfBoundsException for a negative start, an end past the length, or start greater
    // than end.
    boolean validSlice = end > start && start >= 0 && end <= length;
    List<SpanMark> spans;
    if (validSlice) {
      // Whole-text fast path: every mark is copied and reversed into insertion order.
      if (start == 0 && length == end) {
        ArrayList<SpanMark> list = new ArrayList<>(spanStack);
        Collections.reverse(list);
        spans = Collections.unmodifiableList(list);
      } else {
        ArrayList<SpanMark> list = new ArrayList<>(0);
        Iterator<SpanMark> it = spanStack.descendingIterator();
        while (it.hasNext()) {
          SpanMark mark = it.next();
          // A mark qualifies if it starts inside, ends inside, or covers the slice. For slice
          // 4..8, mark 2..5 matches the second test, and mark 8..10 matches none.
          boolean inRange =
              (mark.start >= start && mark.start < end)
                  || (mark.end <= end && mark.end > start)
                  || (mark.start < start && mark.end > end);
          if (inRange) {
            list.add(mark);
          }
        }
        spans = Collections.unmodifiableList(list);
      }
    } else {
      spans = Collections.emptyList();
    }
    CharSequence result;
    // Without spans the result is a plain, unstyled CharSequence.
    if (spans.isEmpty()) {
      result = text.subSequence(start, end);
    } else {
      SpannableStringBuilder target = new SpannableStringBuilder(text.subSequence(start, end));
      int limit = target.length();
      for (SpanMark mark : spans) {
        // The mark is moved into slice coordinates and cut at both ends of the slice. Mark 5..7 in
        // slice 4..10 becomes 1..3; mark 2..5 in slice 4..8 becomes 0..1.
        int markStart = Math.max(0, mark.start - start);
        int markEnd = Math.min(limit, mark.end - start);
        target.setSpan(mark.span, markStart, markEnd, mark.flags);
      }
      result = target;
    }
    return result;
  }

  @Override
  public String toString() {
    return text.toString();
  }
}
