/*
 * Library value (an obfuscated class) whose d is the key its timer handle is kept under in a j24's
 * map m (PdfWalletTask case 11).
 */
package unnamed;

public final class m24 {
    public final Object d;

    public m24(Object d) {
        this.d = d;
    }
}
