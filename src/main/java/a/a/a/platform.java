/*
 * Turns a string into lowercase hex of its AES cipher text under one fixed key, so the result is
 * printable text. Failures return an empty string instead of throwing.
 */
package a.a.a;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encodes the tracker's device fields for the stats gateway: AES with the key below, as hex so that
 * the result travels in a URL and in JSON. Encoding only.
 */
public final class platform {

    private static final byte[] KEY = "x1mEv3l.Stats#16".getBytes(StandardCharsets.UTF_8);

    /** An empty value stays "". */
    public static String getStringForAES(String value) {
        // The value must not be null, since isEmpty is called on it.
        if (value.isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(value.getBytes(StandardCharsets.UTF_8))) {
                // Each byte becomes two hex digits. PKCS5 padding fills to whole 16-byte blocks,
                // so "DE" becomes one block and 32 characters, which TrackerTest checks.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // A failed cipher gives "", the same as an empty input, so callers cannot tell the two
            // apart.
            return "";
        }
    }
}
