/*
 * Stand-in for the Facebook SDK's HttpMethod: the Graph API method of a GraphRequest.
 */
package com.facebook;

public enum HttpMethod {
    DELETE
}
