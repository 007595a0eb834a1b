/*
 * Masks text by showing one bullet character for each input character.
 */
package unnamed;

public final class BulletVisualTransformation implements VisualTransformation {
    @Override
    public final TransformedText transform(AnnotatedString annotatedString) {
        // The length is unchanged, so the identity offset mapping keeps cursor and selection
        // positions aligned; "abc" shows three bullets.
        TransformedText transformedText =
            new TransformedText(new AnnotatedString(StringOps.repeat(String.valueOf('\u2022'), annotatedString.text.length())), OffsetMapping.Identity);
        return transformedText;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof BulletVisualTransformation) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // A constant hash is consistent with equals, which treats every instance as equal.
        return 8226;
    }
}
