/*
 * Encrypts and decrypts bytes with AES in CBC mode. The two raw methods take the IV from the
 * caller and work on bare ciphertext. The packed pair works differently: encryption draws a random
 * 16-byte IV, computes an HMAC-SHA1 over the ciphertext with the same key bytes, and prepends the
 * IV and the HMAC as 40 hex characters. Packed decryption splits that layout, checks the HMAC and
 * only then decrypts. The private hex helpers convert the HMAC to and from its text form.
 */
package com.valledor.rtk.utils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCbcUtils {

    /**
     * The installed provider must recognise this transformation name, or Cipher.getInstance fails
     * before any data is touched.
     */
    private static final String ALGORITHM = "AES/CBC/PKCS7Padding";

    /**
     * The key must be a valid AES size (16, 24 or 32 bytes) and the iv exactly 16 bytes, or init
     * throws. Padding always adds at least one byte, so a 16-byte input gives 32 bytes of output.
     */
    public static byte[] encryptOfAesCbc(byte[] source, byte[] key, byte[] iv) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
        return cipher.doFinal(source);
    }

    /**
     * Output length is 16 + 40 + ciphertext length, so a 20-byte source yields 16 + 40 + 32 = 88
     * bytes.
     */
    public static byte[] encryptOfAesCbc(byte[] source, byte[] key) throws Exception{
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        // A new IV on each call makes equal inputs encrypt differently; the IV travels as the
        // first 16 bytes of the result.
        byte[] iv = RandomByte(16);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
        byte[] secreData = cipher.doFinal(source);
        byte[] ivLenth = iv;
        // The HMAC is keyed with the same bytes as the cipher and computed over the ciphertext
        // alone.
        SecretKeySpec signINKey = new SecretKeySpec(key, "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signINKey);
        byte[] secrekeyHmd = mac.doFinal(secreData);
        // The 20-byte HMAC becomes 40 ASCII hex characters, which packed decryption reads back
        // from offsets 16 to 56.
        byte[] keyhmdLehnth = bin2hex(secrekeyHmd).getBytes();
        // layout: iv | hex(HMAC-SHA1 of ciphertext) | ciphertext
        byte[] sendData = new byte[ivLenth.length + keyhmdLehnth.length + secreData.length];
        System.arraycopy(ivLenth, 0, sendData, 0, ivLenth.length);
        System.arraycopy(keyhmdLehnth, 0, sendData, ivLenth.length, keyhmdLehnth.length);
        System.arraycopy(secreData, 0, sendData, ivLenth.length + keyhmdLehnth.length, secreData.length);
        return sendData;

    }

    /**
     * Packed decryption takes the key first, unlike the raw overload. The 56-byte minimum covers
     * the IV plus the HMAC text, so an input of exactly 56 bytes reaches the HMAC check with empty
     * ciphertext.
     */
    public static byte[] decryptOfAesCbc(byte[] key, byte[] value) throws NoSuchPaddingException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException, InvalidKeyException {
        // reads the 16-byte iv and checks the 40-char hex HMAC that follows it
        if (value == null || value.length < 56) {
            throw new IllegalBlockSizeException("Input too short");
        }
        byte[] iv = Arrays.copyOfRange(value, 0, 16);
        // hex2bin returns null on odd length or a non-hex character, and the null check below
        // turns that into an HMAC mismatch.
        byte[] receivedHmac = hex2bin(Arrays.copyOfRange(value, 16, 56));
        byte[] enBytes = Arrays.copyOfRange(value, 56, value.length);
        SecretKeySpec signINKey = new SecretKeySpec(key, "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signINKey);
        byte[] expectedHmac = mac.doFinal(enBytes);
        // MessageDigest.isEqual compares without stopping at the first differing byte. The MAC is
        // checked before decryption, so altered input never reaches the cipher, and callers
        // receive the mismatch as a BadPaddingException.
        if (receivedHmac == null || !MessageDigest.isEqual(expectedHmac, receivedHmac)) {
            throw new BadPaddingException("HMAC mismatch");
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
        return cipher.doFinal(enBytes);
    }

    /**
     * Raw decryption with the parameter order ciphertext, key, iv. The ciphertext must be a
     * nonzero multiple of 16 bytes with valid padding, or doFinal throws.
     */
    public static byte[] decryptOfAesCbc(byte[] enBytes, byte[] key, byte[] iv) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
        return cipher.doFinal(enBytes);
    }


    /**
     * Creates a new SecureRandom on each call and fills exactly size bytes.
     */
    private static byte[] RandomByte(int size) {
        SecureRandom rand = new SecureRandom();
        byte[] key = new byte[size];
        rand.nextBytes(key);
        return key;
    }

    /**
     * Decodes ASCII hex two characters per byte and accepts either letter case; for example
     * '3','f' gives 0x3F. Bad input yields null rather than an exception.
     */
    private static byte[] hex2bin(byte[] hex) {
        if (hex.length % 2 != 0) {
            return null;
        }
        byte[] out = new byte[hex.length / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex[2 * i], 16);
            int lo = Character.digit(hex[2 * i + 1], 16);
            if (hi < 0 || lo < 0) {
                return null;
            }
            // hi fills the upper nibble and lo the lower: (3 << 4) | 15 = 63 = 0x3F.
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    private static String bin2hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {

            // Masking with 0xFF reads the byte as unsigned, so (byte) -1 gives "ff" rather than a
            // sign-extended "ffffffff".
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            // Single-digit values get a leading zero, so 0x05 becomes "05" and every byte takes
            // exactly two characters.
            if (hex.length() < 2) {
                sb.append(0);

            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
