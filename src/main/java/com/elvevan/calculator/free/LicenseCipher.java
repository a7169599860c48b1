/*
 * Derives one AES key from a salt string in the constructor, then uses it to decrypt Base64 state
 * text. decrypt decodes the text, takes the leading bytes as the IV and the rest as CBC cipher
 * text, and returns the plain bytes with the padding removed.
 */
package com.elvevan.calculator.free;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the stored activation state. The AES key is the first 16 bytes of the SHA-256 of the
 * salt; the Base64 text holds a 16-byte IV followed by the CBC cipher text.
 */
public class LicenseCipher {
    private final SecretKeySpec key;

    public LicenseCipher(String salt) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(salt.getBytes(StandardCharsets.UTF_8));
        // SHA-256 is deterministic, so the same salt always yields the same key.
        key = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }

    /** Throws when the text is not Base64, too short, or does not decrypt under this key. */
    public byte[] decrypt(String text) throws GeneralSecurityException {
        byte[] data = Base64.decode(text, Base64.DEFAULT);
        // 32 bytes is the 16-byte IV plus at least one 16-byte cipher block.
        if (data.length < 32) throw new GeneralSecurityException("state too short");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(data, 0, 16));
        return cipher.doFinal(data, 16, data.length - 16);
    }
}
