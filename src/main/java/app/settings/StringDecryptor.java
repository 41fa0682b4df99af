/*
 * One method that takes a value and a fallback string and returns a string.
 */
package app.settings;

public interface StringDecryptor {
    String decrypt(String value, String fallback);
}
