package www.ulucu.com.push.base;

/**
 * Receives each message of the push channel as its JSON text.
 */
public interface UPushCallback {

    void onMessage(String text);
}
