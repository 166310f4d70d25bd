/*
 * Stand-in for the Facebook SDK's FacebookCallback: the callback a login or a share reports to.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
