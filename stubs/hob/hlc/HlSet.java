// Stand-in for the connection handle of the configuration server, with its two calls that
// encrypt and decrypt a stored value: AES-GCM under a key made from the key's characters, the
// nonce and the result written as Base64 so that a properties file holds them.
package hob.hlc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class HlSet
{
  private static final int NONCE = 12;

  /** Encrypts data into out[0]; false leaves the value as it is. */
  public static boolean AUrps1(char[] data, char[] key, char[][] out)
  {
    try
    {
      byte[] nonce = new byte[NONCE];
      new SecureRandom().nextBytes(nonce);
      byte[] sealed = cipher(Cipher.ENCRYPT_MODE, key, nonce)
        .doFinal(new String(data).getBytes(StandardCharsets.UTF_8));
      byte[] all = new byte[NONCE + sealed.length];
      System.arraycopy(nonce, 0, all, 0, NONCE);
      System.arraycopy(sealed, 0, all, NONCE, sealed.length);
      out[0] = Base64.getEncoder().encodeToString(all).toCharArray();
      return true;
    }
    catch (Exception e)
    {
      return false;
    }
  }

  /** Decrypts what AUrps1 made into out[0]; false for any other text. */
  public static boolean AUrps2(char[] data, char[] key, char[][] out)
  {
    try
    {
      byte[] all = Base64.getDecoder().decode(new String(data));
      if (all.length <= NONCE)
        return false;
      byte[] nonce = new byte[NONCE];
      System.arraycopy(all, 0, nonce, 0, NONCE);
      byte[] plain = cipher(Cipher.DECRYPT_MODE, key, nonce).doFinal(all, NONCE, all.length - NONCE);
      out[0] = new String(plain, StandardCharsets.UTF_8).toCharArray();
      return true;
    }
    catch (Exception e)
    {
      return false;
    }
  }

  private static Cipher cipher(int mode, char[] key, byte[] nonce) throws Exception
  {
    byte[] k = MessageDigest.getInstance("SHA-256")
      .digest(new String(key).getBytes(StandardCharsets.UTF_8));
    Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
    c.init(mode, new SecretKeySpec(k, 0, 16, "AES"), new GCMParameterSpec(128, nonce));
    return c;
  }
}
