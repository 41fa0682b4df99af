package app.spannable;

import android.text.Spanned;

/**
 * Marks spanned text whose getSpans gives its spans last-to-first.
 */
public interface SpanReversed extends Spanned {
}
