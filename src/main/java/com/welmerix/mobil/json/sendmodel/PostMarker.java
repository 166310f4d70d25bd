/*
 * Declares no methods; each send-model class shown implements it, so it serves only as a shared
 * type.
 */
package com.welmerix.mobil.json.sendmodel;

public interface PostMarker {
}
