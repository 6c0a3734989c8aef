/*
 * Checked exception with no fields of its own. Its four constructors only forward a message and
 * cause to Exception, so catchers tell it apart by type alone.
 */
package com.lorsavan.excepiton;

public class UserOffLineException extends Exception {

    private static final long serialVersionUID = 1L;

    public UserOffLineException() {
    }

    public UserOffLineException(String detailMessage) {
        super(detailMessage);
    }

    public UserOffLineException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public UserOffLineException(Throwable throwable) {
        super(throwable);
    }
}
