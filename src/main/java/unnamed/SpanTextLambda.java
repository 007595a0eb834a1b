/*
 * Captures a span range, its text and two style flags, and on invocation passes them with the
 * composer to TextRenderer.renderText, returning u94.a.
 */
package unnamed;

public final class SpanTextLambda implements yc1 {
  public final String text;
  public final boolean highlight;
  public final boolean dimmed;
  public final int spanStart;
  public final int spanEnd;

  public SpanTextLambda(int spanStart, int spanEnd, String text, boolean highlight, boolean dimmed) {
    this.spanStart = spanStart;
    this.spanEnd = spanEnd;
    this.text = text;
    this.highlight = highlight;
    this.dimmed = dimmed;
  }

  @Override
  public final Object d(Object composer, Object i) {
    ((Integer) i).intValue();
    // 1 | 1 evaluates to 1; unlike ParamLambda, no per-instance flags are mixed in.
    final int changed = 1 | 1;
    wd1 typedComposer = (wd1) composer;
    TextRenderer.renderText(spanStart, spanEnd, text, highlight, dimmed, typedComposer, oa4.W(changed));
    return u94.a;
  }
}
