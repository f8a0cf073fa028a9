package support;

public abstract class Strings {
    /** The text followed by the number. */
    public static String concat(String text, int number) {
        return text + number;
    }
}
