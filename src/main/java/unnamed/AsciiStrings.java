/*
 * Converts between bytes and strings one char per byte, and changes letter case for ASCII letters
 * only. Both case methods return the input instance unchanged when no letter was converted.
 */
package unnamed;

import java.security.AccessController;

public abstract class AsciiStrings {
    static final boolean $assertionsOff;

    static {
        $assertionsOff = false;
        try {
            String s = (String) AccessController.doPrivileged(new LineSeparatorAction());
        } catch (Exception e) {
            try {
                String.format("%n");
            } catch (Exception ignored) {
            }
        }
    }

    public static String bytesToLatin1(byte[] bytes) {
        int length = bytes.length;
        char[] chars = new char[length];
        for (int i = 0; i != length; i++) {
            chars[i] = (char) (bytes[i] & 255);
        }
        return new String(chars);
    }

    public static byte[] latin1ToBytes(String str) {
        int length = str.length();
        byte[] bytes = new byte[length];
        for (int i = 0; i != length; i++) {
            bytes[i] = (byte) str.charAt(i);
        }
        return bytes;
    }

    public static String toLowerAscii(String str) {
        char[] charArray = str.toCharArray();
        boolean changed = false;
        for (int i = 0; i != charArray.length; i++) {
            char c = charArray[i];
            if ('A' <= c && 'Z' >= c) {
                // Adding 32 moves A–Z to a–z, for example 'A' (65) becomes 'a' (97). Non-ASCII
                // letters are left as they are.
                charArray[i] = (char) (c + ' ');
                changed = true;
            }
        }
        return changed ? new String(charArray) : str;
    }

    public static String toUpperAscii(String str) {
        char[] charArray = str.toCharArray();
        boolean changed = false;
        for (int i = 0; i != charArray.length; i++) {
            char c = charArray[i];
            if ('a' <= c && 'z' >= c) {
                // Subtracting 32 moves a–z to A–Z, for example 'z' (122) becomes 'Z' (90).
                charArray[i] = (char) (c - ' ');
                changed = true;
            }
        }
        return changed ? new String(charArray) : str;
    }
}
