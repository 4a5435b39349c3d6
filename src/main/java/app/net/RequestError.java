package app.net;

/**
 * Why a request failed.
 */
public class RequestError extends Exception {
    /**
     * The message becomes the exception's getMessage() text, and no cause is attached.
     */
    public RequestError(String message) {
        super(message);
    }
}
