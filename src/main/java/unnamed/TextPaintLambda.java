/*
 * One function class serving two callbacks, chosen by kind. Kind 0 draws a laid-out text at the
 * rectangle's top-left by translating the drawer's target, drawing, and translating back. Any
 * other kind fills a shared float array with one box per character for a text range clipped to a
 * single paragraph. It then shifts the box tops and bottoms by a running vertical offset and
 * advances both the shared array cursor and that offset, so successive calls over successive
 * paragraphs stack their boxes vertically.
 */
package unnamed;

import android.text.Layout;

import java.io.Serializable;

public final class TextPaintLambda implements Function1 {
  public final byte kind;
  public final Object payload;
  public final Serializable extra;
  public final long range;
  public final Object state;

  public TextPaintLambda(Object payload, Serializable extra, long range, Object state, byte kind) {
    this.kind = kind;
    this.payload = payload;
    this.extra = extra;
    this.range = range;
    this.state = state;
  }

  @Override
  public final Object invoke(Object object) {
    switch (kind) {
      case 0:
        Rect2 rect = (Rect2) payload;
        Results results = (Results) extra;
        long range = this.range;
        DrawStyle style = (DrawStyle) state;
        Drawer drawer = (Drawer) object;
        drawer.save();
        float left = rect.left;
        float top = rect.top;
        GraphicsState gs = drawer.state;
        ((Target) gs.holder.target).translate(left, top);
        // The finally block undoes the translation even if drawing throws, so the target's origin
        // is left as it was.
        try {
          TextDrawing.drawText(drawer, (TextLayout) results.value, range, 0L, 0.0f, style, 0, 890);
        } finally {
          ((Target) gs.holder.target).translate(-left, -top);
        }
        return Unit.INSTANCE;
      default:
        // Writes left, top, right and bottom for each character, then shifts tops and bottoms by the running offset.
        float[] out = (float[]) payload;
        IntCursor cursor = (IntCursor) extra;
        Velocity velocity = (Velocity) state;
        LayoutQuery query = (LayoutQuery) object;
        int from = query.start;
        Paragraph paragraph = query.paragraph;
        int to = query.end;
        long input = this.range;
        // Clamps the requested range to the query's bounds. For example, query 10..20 with range
        // 5..15 gives 10..15, which offsetAt then maps to text offsets.
        int rangeStart = from > Assertions.unpackStart(input) ? query.start : Assertions.unpackStart(input);
        int rangeEnd = to >= Assertions.unpackEnd(input) ? Assertions.unpackEnd(input) : to;
        int startOffset = query.offsetAt(rangeStart);
        int endOffset = query.offsetAt(rangeEnd);
        long offsets = Intrinsics.packRange(startOffset, endOffset);
        int index = cursor.position;
        LayoutInfo layoutInfo = paragraph.info;
        int textStart = Assertions.unpackStart(offsets);
        int textEnd = Assertions.unpackEnd(offsets);
        Layout layout = layoutInfo.layout;
        int length = layout.getText().length();
        // Each check passes its message to Preconditions.illegalArgument when the mapped offsets
        // fall outside the layout text.
        if (textStart < 0) {
          Preconditions.illegalArgument("startOffset must be > 0");
        }
        if (textStart >= length) {
          Preconditions.illegalArgument("startOffset must be less than text length");
        }
        if (textEnd <= textStart) {
          Preconditions.illegalArgument("endOffset must be greater than startOffset");
        }
        if (textEnd > length) {
          Preconditions.illegalArgument("endOffset must be smaller or equal to text length");
        }
        // Each character takes four floats, so 3 characters need 12 slots from index onward.
        int indexStep = (textEnd - textStart) << 2;
        if (out.length - index < indexStep) {
          Preconditions.illegalArgument("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 4");
        }
        int startLine = layoutInfo.getLineForOffset(textStart);
        // The end offset is exclusive, so the line of the last character is looked up at textEnd -
        // 1.
        int endLine = layoutInfo.getLineForOffset(textEnd - 1);
        HorizontalPositions positions = new HorizontalPositions(layoutInfo);
        if (startLine <= endLine) {
          while (true) {
            int lineStart = layout.getLineStart(startLine);
            int lineEnd = layoutInfo.getLineEnd(startLine);
            int localStart = Math.max(textStart, lineStart);
            int localEnd = Math.min(textEnd, lineEnd);
            float lineTop = layoutInfo.getLineTop(startLine);
            float lineBottom = layoutInfo.getLineBottom(startLine);
            // rtl is 1 when getParagraphDirection returns 1, which is Layout.DIR_LEFT_TO_RIGHT.
            int rtl = layout.getParagraphDirection(startLine) == 1 ? 1 : 0;
            for (int k = localStart; k < localEnd; k++) {
              boolean charIsRtl = layout.isRtlCharAt(k);
              float leftBound;
              float rightBound;
              // A right-to-left character takes its right edge from k and its left edge from k +
              // 1. The last horizontalAt argument is true when the character's direction matches
              // the paragraph's.
              if (rtl != 0) {
                if (!charIsRtl) {
                  leftBound = positions.horizontalAt(k, false, false, true);
                  rightBound = positions.horizontalAt(k + 1, true, true, true);
                } else if (charIsRtl) {
                  rightBound = positions.horizontalAt(k, false, false, false);
                  leftBound = positions.horizontalAt(k + 1, true, true, false);
                } else {
                  leftBound = positions.horizontalAt(k, false, false, false);
                  rightBound = positions.horizontalAt(k + 1, true, true, false);
                }
              } else {
                if (charIsRtl) {
                  rightBound = positions.horizontalAt(k, false, false, true);
                  leftBound = positions.horizontalAt(k + 1, true, true, true);
                } else {
                  leftBound = positions.horizontalAt(k, false, false, false);
                  rightBound = positions.horizontalAt(k + 1, true, true, false);
                }
              }
              // Box layout per character: left, line top, right, line bottom.
              out[index] = leftBound;
              out[index + 1] = lineTop;
              out[index + 2] = rightBound;
              out[index + 3] = lineBottom;
              index += 4;
            }
            if (startLine == endLine) {
              break;
            }
            startLine++;
          }
        }
        // The shift pass covers four floats per character of the mapped range, starting at the
        // cursor position held before this call wrote anything.
        int end = cursor.position + (Assertions.unpackLength(offsets) << 2);
        int p = cursor.position;
        while (true) {
          if (!(p < end)) {
            break;
          }
          // Only top and bottom are shifted. With an offset of 40, a line top of 0 becomes 40,
          // which places this paragraph below those already written.
          out[p + 1] = out[p + 1] + velocity.offset;
          out[p + 3] = out[p + 3] + velocity.offset;
          p += 4;
        }
        // Moving the cursor past these boxes and adding this paragraph's height prepares the next
        // call for the following paragraph.
        cursor.position = end;
        velocity.offset += paragraph.height;
        return Unit.INSTANCE;
    }
  }
}
