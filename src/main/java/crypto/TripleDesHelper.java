/*
 * Encrypts and decrypts through TripleDesCipherAlt with the key, IV and transformation from
 * CryptoConfig, so callers pass only the message.
 */
package crypto;

public class TripleDesHelper {
	/**
	 * Yields null when decryption fails.
	 */
	public static String decrypt(String msg) {
		return TripleDesCipherAlt.decrypt(msg, CryptoConfig.getCryptoConfig("three_des_base64_key"), CryptoConfig.getCryptoConfig("three_des_iv"), CryptoConfig.getCryptoConfig("three_des_algorithm"));
	}
	public static String encrypt(String msg) {
		return TripleDesCipherAlt.encrypt(msg, CryptoConfig.getCryptoConfig("three_des_base64_key"), CryptoConfig.getCryptoConfig("three_des_iv"), CryptoConfig.getCryptoConfig("three_des_algorithm"));
	}
}
