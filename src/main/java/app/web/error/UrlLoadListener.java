package app.web.error;

/**
 * Receives the result of loading a URL; null when the load failed.
 */
public interface UrlLoadListener {
    /**
     * The result may be null, so check it before treating it as text.
     */
    void onResult(String result);
}
