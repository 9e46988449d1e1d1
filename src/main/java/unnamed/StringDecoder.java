/*
 * decode hands back exactly the string it is given, null included.
 */
package unnamed;

/**
 * Hides the app's own strings from a reader. The text handed in here is blank, and it is handed
 * back as it is: nothing is decoded.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
