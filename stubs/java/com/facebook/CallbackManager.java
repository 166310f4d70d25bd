/*
 * Stand-in for the Facebook SDK's CallbackManager: no Facebook activity is ever started here, so
 * no activity result belongs to it. The stand-in login and share classes report to their callbacks
 * themselves.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /** Always false: no result here comes from a Facebook activity. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /** Creates callback managers. */
    class Factory {

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
