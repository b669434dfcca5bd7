package lib.security.error;

/**
 * Thrown when a PIN cannot be encoded.
 */
public class PinEncodingException extends Exception {

	public PinEncodingException(String message, Throwable cause) {
		super(message, cause);
	}
}
