/*
 * Fixes UTF-8 as the single charset for encrypting and decrypting stored JSON.
 */
package app.scanner.ui;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Encodings {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
