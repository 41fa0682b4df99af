/*
 * Checks that SpannableTextBuilder keeps spans through append and pushSpans, and that subSequence
 * clips them to the requested range or returns plain text when none overlap it.
 */
package app.spannable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpannableTextBuilderTest {

  @Test
  public void slicesKeepTheSpansCutToTheSlice() {
    SpannableTextBuilder builder = new SpannableTextBuilder();
    builder.append("ab");
    SpannableString bold = new SpannableString("cde");
    // Style 1 is Typeface.BOLD; appended after "ab", this span covers builder offsets 2..5.
    StyleSpan boldSpan = new StyleSpan(1);
    bold.setSpan(boldSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    builder.append(bold);
    builder.append("fghij");
    Object italic = new StyleSpan(2);
    // Italic, style 2, over offsets 8..10, the last two characters "ij".
    SpannableTextBuilder.pushSpans(builder, new Object[] {italic}, 8, 10);

    assertEquals("abcdefghij", builder.toString());
    Spanned whole = (Spanned) builder.subSequence(0, 10);
    // The bold span plus the italic span.
    assertEquals(2, whole.getSpans(0, 10, Object.class).length);

    // The bold mark 2..5 starts before slice 4..8, so it covers only "e".
    Spanned slice = (Spanned) builder.subSequence(4, 8);
    assertEquals("efgh", slice.toString());
    // The italic span 8..10 starts where the slice ends, so only the bold span is kept.
    assertArrayEquals(new Object[] {boldSpan}, slice.getSpans(0, 4, Object.class));
    assertEquals(0, slice.getSpanStart(boldSpan));
    assertEquals(1, slice.getSpanEnd(boldSpan));

    // Range 5..8 touches the bold span only at its end and the italic span only at its start, so
    // nothing overlaps and the result is not Spanned.
    assertFalse(builder.subSequence(5, 8) instanceof Spanned);
  }
}
