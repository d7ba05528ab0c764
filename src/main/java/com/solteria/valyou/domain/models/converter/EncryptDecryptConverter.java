/*
 * Requery converter between a plain string value and its stored text. Writing draws 16 random
 * bytes as the IV, encrypts the UTF-8 bytes with AES in CBC mode under one key fixed for the
 * process, and stores base64 of IV followed by cipher text; reading splits the first 16 bytes off
 * as the IV and decrypts the rest.
 */
package com.solteria.valyou.domain.models.converter;

import android.support.annotation.Nullable;
import android.util.Base64;

import io.requery.Converter;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps a sensitive text column (IC number, birth and expiry dates) encrypted in the database: AES
 * with a fresh IV per value, stored as base64 of IV and cipher text. Null stays null.
 */
public class EncryptDecryptConverter implements Converter<String, String> {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_SIZE = 16;
    /**
     * Built once at class load and shared by every column using this converter, so rows written
     * under another seed will not decrypt back to their text.
     */
    private static final SecretKeySpec KEY = key("com.solteria.valyou.onboarding");

    /**
     * Keeps the first 16 of the 32 SHA-256 bytes, giving a 128-bit AES key.
     */
    private static SecretKeySpec key(String seed) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
            return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Class<String> getMappedType() {
        return String.class;
    }

    @Override
    public Class<String> getPersistedType() {
        return String.class;
    }

    @Nullable
    @Override
    public Integer getPersistedSize() {
        // Null declares no fixed column size, since the stored length grows with the value.
        return null;
    }

    @Override
    public String convertToPersisted(String value) {
        if (value == null) return null;
        try {
            byte[] iv = new byte[IV_SIZE];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, KEY, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // Example: a 12-byte value pads to 16 cipher bytes, so out holds 32 bytes and the
            // base64 text is 44 characters; a 16-byte value gains a full padding block, 48 bytes
            // in all.
            byte[] out = Arrays.copyOf(iv, IV_SIZE + encrypted.length);
            System.arraycopy(encrypted, 0, out, IV_SIZE, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String convertToMapped(Class<? extends String> type, @Nullable String value) {
        if (value == null) return null;
        try {
            byte[] in = Base64.decode(value, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, KEY, new IvParameterSpec(in, 0, IV_SIZE));
            return new String(cipher.doFinal(in, IV_SIZE, in.length - IV_SIZE), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
