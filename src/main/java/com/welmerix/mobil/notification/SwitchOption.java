/*
 * A two-state switch; onReceive posts a notification only when it is ON.
 */
package com.welmerix.mobil.notification;

public enum SwitchOption {
   ON,OFF
}
