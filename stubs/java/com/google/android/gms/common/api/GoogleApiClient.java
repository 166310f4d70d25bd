/*
 * Stand-in for Play services' GoogleApiClient: only the type. Nothing here connects to Play
 * services.
 */
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
