package app.net;

/**
 * Receives the error of a failed request.
 */
public interface ErrorListener {
    /**
     * Implementations read the reason from the error's message.
     */
    void onError(RequestError error);
}
