package wendu.dsbridge;

/** Stand-in for DSBridge's CompletionHandler: an asynchronous Java API method answers through it. */
public interface CompletionHandler<T> {

    void complete(T retValue);
}
