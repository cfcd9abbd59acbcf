/*
 * Encrypts and decrypts strings with a caller-chosen DESede transformation, building the key and
 * IV from the UTF-8 bytes of the given strings. encrypt feeds UTF-8 plaintext to the cipher and
 * passes the result through ParamCodec.encode; decrypt runs ParamCodec.decode first, then the
 * cipher, then cuts the plaintext at its first zero byte with trimZeroBytes. The two report
 * failure differently: decrypt prints the exception and returns null, while encrypt throws
 * IllegalStateException. Each call builds its own key and Cipher, so no state is shared between
 * calls.
 */
package crypto;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import cn.daltenex.pos.common.encrypt.codec.ParamCodec;

public class TripleDesCipher {
    // Copies the bytes up to the first zero byte
    public static byte[] trimZeroBytes(byte[] arr) {
        // The Byte made from "0" unboxes to 0 for the comparison. With no zero byte the whole
        // array is copied, and an empty array gives an empty result.
        int i = 0;
        while(i < arr.length && arr[i] != new Byte("0")) {
            i++;
        }
        byte[] newArr = new byte[i];
        int j = 0;
        while(j < i) {
            newArr[j] = arr[j];
            j++;
        }
        return newArr;
    }
    // Zero-pads the UTF-8 bytes to a multiple of 8
    public static byte[] padToBlockSize(String s) throws UnsupportedEncodingException {
        // Example: 5 UTF-8 bytes leave remainder 5, so 3 zero bytes are appended to reach 8; a
        // 16-byte or empty string comes back unpadded.
        int remainder = (s.getBytes(StandardCharsets.UTF_8)).length % 8;
        if(remainder != 0){
            int paddingSize = 8 - remainder;
            byte[] bytes = new byte[s.getBytes(StandardCharsets.UTF_8).length + paddingSize];
            int i = 0;
            for(byte b: s.getBytes(StandardCharsets.UTF_8)){
                bytes[i] = b;
                i++;
            }
            for(int j = 0; j < paddingSize; j++){
                byte[] byteArr = {0};
                bytes[i] = byteArr[0];
                i++;
            }
            return bytes;
        } else{
            return s.getBytes(StandardCharsets.UTF_8);
        }
    }

    public static String decrypt(String msg, String key, String iv, String tdes) {
        try {
            SecureRandom sr = new SecureRandom();
            // DESedeKeySpec uses the first 24 bytes of the UTF-8 key and throws
            // InvalidKeyException if fewer are supplied.
            DESedeKeySpec keySpec = new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
            SecretKey key1 = keyFactory.generateSecret(keySpec);
            // DESede in CBC mode takes an 8-byte IV; any other length makes init throw
            // InvalidAlgorithmParameterException.
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance(tdes);
            cipher.init(Cipher.DECRYPT_MODE, key1, ivSpec, sr);
            // msg must be in the form encrypt returns, since its UTF-8 bytes are run through
            // ParamCodec.decode before decryption.
            byte[] plainTextBytes = cipher.doFinal(ParamCodec.decode(msg.getBytes(StandardCharsets.UTF_8)));
            // A zero byte anywhere in the plaintext ends the string there, so the returned text
            // never holds a NUL character.
            String s = new String(trimZeroBytes(plainTextBytes), StandardCharsets.UTF_8);
            return s;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
        // Reached only after one of the caught exceptions, so callers must be ready for null.
        return null;
    }

    public static String encrypt(String msg, String key, String iv, String tdes){
        try {
            SecureRandom sr = new SecureRandom();
            DESedeKeySpec keySpec = new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
            SecretKey key1 = keyFactory.generateSecret(keySpec);
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));


            Cipher cipher = Cipher.getInstance(tdes);
            cipher.init(Cipher.ENCRYPT_MODE, key1, ivSpec, sr);
            byte[] plainTextBytes = cipher.doFinal(msg.getBytes(StandardCharsets.UTF_8));
            // The encoded bytes are read back as UTF-8 to form the returned string.
            return new String(ParamCodec.encode(plainTextBytes), StandardCharsets.UTF_8);
        } catch (InvalidKeyException e) {
            // Every checked failure is rethrown unchecked, so encrypt either returns a string or
            // throws.
            throw new IllegalStateException(e);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalStateException(e);
        } catch (NoSuchPaddingException e) {
            throw new IllegalStateException(e);
        } catch (IllegalBlockSizeException e) {
            throw new IllegalStateException(e);
        } catch (BadPaddingException e) {
            throw new IllegalStateException(e);
        } catch (InvalidAlgorithmParameterException e) {
            throw new IllegalStateException(e);
        }
    }

}
