/*
 * Stand-in for the Facebook SDK's FacebookException, unchecked as in the SDK. No stand-in throws
 * it.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
}
