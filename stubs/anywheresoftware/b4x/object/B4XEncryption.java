// Stand-in for the B4X B4XEncryption (AES with a key derived from a password; salt and IV travel in front).
package anywheresoftware.b4x.object;

import java.security.SecureRandom;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class B4XEncryption {

    static Cipher cipher(int mode, String password, byte[] salt, byte[] iv) throws Exception {
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 1024, 128)).getEncoded();
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return c;
    }

    public byte[] Encrypt(byte[] data, String password) throws Exception {
        byte[] head = new byte[24];
        new SecureRandom().nextBytes(head);
        byte[] body = cipher(Cipher.ENCRYPT_MODE, password, Arrays.copyOf(head, 8), Arrays.copyOfRange(head, 8, 24)).doFinal(data);
        byte[] result = Arrays.copyOf(head, 24 + body.length);
        System.arraycopy(body, 0, result, 24, body.length);
        return result;
    }

    public byte[] Decrypt(byte[] data, String password) throws Exception {
        return cipher(Cipher.DECRYPT_MODE, password, Arrays.copyOf(data, 8), Arrays.copyOfRange(data, 8, 24))
                .doFinal(data, 24, data.length - 24);
    }
}
