package com.lorsarix.lorsarix.connection;

/**
 * Login_Fragment only declares a field of this type; the token is encrypted by
 * DeCryptor.doEncryption.
 */
public class EnCryptor {
}
