/*
 * Maps three fixed names to the 3DES key, IV and cipher transformation; any other name yields an
 * empty string.
 */
package crypto;

public class CryptoConfig {

	public static String getCryptoConfig(String key) {
		if(key.equals("three_des_base64_key")) {
			return "PLACEHOLDER_3DES_KEY_24B";
		} else if(key.equals("three_des_iv")) {
			return "p2p_s2iv";
		} else if(key.equals("three_des_algorithm")) {
			return "DESede/CBC/PKCS5Padding";
		} else {
			return "";
		}
	}
	
}
