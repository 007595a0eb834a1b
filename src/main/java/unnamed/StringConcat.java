/*
 * String building helpers of the obfuscated code (outlined string concatenation).
 */
package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    public static String k(String prefix, int value) {
        return prefix + value;
    }

    public static String n(String a, String b, String c) {
        return a + b + c;
    }

    public static String o(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
