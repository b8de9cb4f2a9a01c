// Stand-in for the Bmob SDK's BmobException: the error handed to a listener when a request fails.
package cn.bmob.v3.exception;

public class BmobException extends Exception {

    public BmobException(String message) {
        super(message);
    }

    public BmobException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
