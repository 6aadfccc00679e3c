/* Stand-in for the UC game SDK (sign-in and billing service), which no registry serves: only the members this project calls. */
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
    public UCCallbackListenerNullException() {
        super("callback listener is null");
    }
}
