package wendu.dsbridge;

/** Stand-in for DSBridge's OnReturnValue: receives what a JavaScript handler returned. */
public interface OnReturnValue<T> {

    void onValue(T retValue);
}
