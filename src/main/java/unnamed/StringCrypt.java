/*
 * decode returns its argument unchanged, so a null comes back as null.
 */
package unnamed;

/**
 * Hides the engine's own strings from a reader, like StringDecoder. The text handed in here is
 * blank, and it is handed back as it is: nothing is decoded.
 */
public final class StringCrypt {

    private StringCrypt() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
