/*
 * Stand-in for the Tencent QQ open SDK, which no registry here serves.
 * Only the members this app calls; see README.md (stubs/sdk).
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
