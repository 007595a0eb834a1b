/*
 * Immutable set of paragraph attributes: alignment, direction, line height, indent, platform
 * style, line-height style, line breaking, hyphenation and motion. The constructor rejects a
 * negative specified line height. merge passes another style's fields to ParagraphStyles.combine.
 * equals and hashCode cover all nine fields consistently, and toString formats the int-coded
 * fields through their formatters.
 */
package unnamed;

public final class ParagraphStyle implements StyleBase {
    public final int hyphens;
    public final LineHeightSpec lineHeightStyle;
    public final long lineHeight;
    public final int lineBreak;
    public final MotionSpec textMotion;
    public final PlatformStyle platformStyle;
    public final IndentSpec textIndent;
    public final int textAlign;
    public final int textDirection;

    public ParagraphStyle(int textAlign, int textDirection, long lineHeight, IndentSpec textIndent, PlatformStyle platformStyle, LineHeightSpec lineHeightStyle, int lineBreak, int hyphens, MotionSpec textMotion) {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
        TextUnitKind[] typeArr = TextUnits.types;
        // An unspecified line height skips the check.
        if (!TextUnits.isEqual(lineHeight, TextUnits.unspecified)) {
            // Written as not (value >= 0), so NaN is rejected along with negatives. A value of -2
            // produces "lineHeight can't be negative (-2.0)".
            if (!(TextUnits.getValue(lineHeight) >= 0.0f)) {
                Checks.illegalState("lineHeight can't be negative (" + TextUnits.getValue(lineHeight) + ")");
            }
        }
    }

    public final ParagraphStyle merge(ParagraphStyle other) {
        // A null argument returns this unchanged. Otherwise combine receives every field of other,
        // and combine decides how they override this style's fields.
        return other != null ? ParagraphStyles.combine(this, other.textAlign, other.textDirection, other.lineHeight, other.textIndent, other.platformStyle, other.lineHeightStyle, other.lineBreak, other.hyphens, other.textMotion) : this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphStyle)) {
            return false;
        }
        ParagraphStyle paragraphStyle = (ParagraphStyle) obj;
        // lineHeight is a packed long compared through TextUnits.isEqual. The object fields are
        // compared null-safely.
        return this.textAlign == paragraphStyle.textAlign && this.textDirection == paragraphStyle.textDirection && TextUnits.isEqual(this.lineHeight, paragraphStyle.lineHeight) && ObjectsHelper.equalsNullable(this.textIndent, paragraphStyle.textIndent) && ObjectsHelper.equalsNullable(this.platformStyle, paragraphStyle.platformStyle) && ObjectsHelper.equalsNullable(this.lineHeightStyle, paragraphStyle.lineHeightStyle) && this.lineBreak == paragraphStyle.lineBreak && this.hyphens == paragraphStyle.hyphens && ObjectsHelper.equalsNullable(this.textMotion, paragraphStyle.textMotion);
    }

    @Override
    public final int hashCode() {
        int lineHeightStyleHash;
        // Each field is folded into a running hash that is multiplied by 31, in the same field
        // order as equals. Null object fields contribute 0, so equal styles always hash alike.
        int directionHash = InlineHelpers.hashInt(this.textDirection, Integer.hashCode(this.textAlign) * 31, 31);
        TextUnitKind[] typeArr = TextUnits.types;
        int heightHash = InlineHelpers.hashLong(directionHash, 31, this.lineHeight);
        IndentSpec indent = this.textIndent;
        int motionHash = 0;
        int indentHash = (heightHash + (indent != null ? indent.hashCode() : 0)) * 31;
        PlatformStyle platform = this.platformStyle;
        int platformHash = (indentHash + (platform != null ? platform.hashCode() : 0)) * 31;
        LineHeightSpec heightStyle = this.lineHeightStyle;
        if (heightStyle != null) {
            lineHeightStyleHash = heightStyle.hashCode();
        } else {
            lineHeightStyleHash = 0;
        }
        int tailHash = InlineHelpers.hashInt(this.hyphens, InlineHelpers.hashInt(this.lineBreak, (platformHash + lineHeightStyleHash) * 31, 31), 31);
        MotionSpec motion = this.textMotion;
        if (motion != null) {
            motionHash = motion.hashCode();
        }
        return tailHash + motionHash;
    }

    @Override
    public final String toString() {
        String align = TextAlignFormatter.format(this.textAlign);
        String direction = TextDirectionFormatter.format(this.textDirection);
        String height = TextUnits.asString(this.lineHeight);
        String lineBreakText = LineBreakFormatter.format(this.lineBreak);
        String hyphensText = HyphensFormatter.format(this.hyphens);
        // Int-coded fields are printed through their formatters rather than as raw numbers, while
        // object fields rely on their own toString.
        StringBuilder builder = StringBuilders.newBuilder("ParagraphStyle(textAlign=", align, ", textDirection=", direction, ", lineHeight=");
        builder.append(height);
        builder.append(", textIndent=");
        builder.append(this.textIndent);
        builder.append(", platformStyle=");
        builder.append(this.platformStyle);
        builder.append(", lineHeightStyle=");
        builder.append(this.lineHeightStyle);
        builder.append(", lineBreak=");
        StringBuilders.appendAll(builder, lineBreakText, ", hyphens=", hyphensText, ", textMotion=");
        builder.append(this.textMotion);
        builder.append(")");
        return builder.toString();
    }
}
