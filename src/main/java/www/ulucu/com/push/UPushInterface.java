package www.ulucu.com.push;

/**
 * State of the app's own push channel: while mIsRunning is set the push service restarts itself
 * when it is destroyed.
 */
public class UPushInterface {

    public static boolean mIsRunning = false;
}
