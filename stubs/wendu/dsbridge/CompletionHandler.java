// Stand-in for DSBridge's CompletionHandler (wendu.dsbridge): hands an asynchronous result back to the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {

    /**
     * Only complete(T) is declared here, while DSBridge's CompletionHandler also has complete()
     * and setProgressData(T).
     */
    void complete(T retValue);
}
