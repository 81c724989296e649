package org.alvelia.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with a 128-bit key: the key's UTF-8 bytes, zero-padded or cut to 16
 * bytes (so "" is a valid key). Cipher text travels as Base64 without line breaks.
 */
public class AESUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private static SecretKeySpec keySpec(String key) {
        byte[] bytes = Arrays.copyOf((key == null ? "" : key).getBytes(UTF_8), 16);
        return new SecretKeySpec(bytes, "AES");
    }

    /**
     * 加密; "" if encryption fails.
     */
    public static String encrypt(String key, String content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
            return Base64.encodeToString(cipher.doFinal(content.getBytes(UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.logD("AES encrypt failed: " + e.getMessage());
            return "";
        }
    }

    /**
     * 解密
     */
    public static String decrypt(String key, String base64) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
        return new String(cipher.doFinal(Base64.decode(base64, Base64.NO_WRAP)), UTF_8);
    }
}
