/*
 * Compose foundation's TextFieldCharSequence: l the text, m the packed selection, n the
 * composition (null when none). The highlight and annotation arguments are the defaulted ones.
 */
package unnamed;

public final class TextFieldChars implements CharSequence {
    public final CharSequence l;
    public final long m;
    public final BoxedTextRange n;

    public TextFieldChars(CharSequence l, long m, BoxedTextRange n, Object highlight, Object composingAnnotations, Object outputAnnotations, int defaults) {
        this.l = l;
        this.m = m;
        this.n = n;
    }

    @Override
    public int length() {
        return l.length();
    }

    @Override
    public char charAt(int index) {
        return l.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return l.subSequence(start, end);
    }

    @Override
    public String toString() {
        return l.toString();
    }
}
