/*
 * Stand-in for Firebase's FirebaseInstanceId: there is no Firebase project or messaging service
 * here, so no token can be had and getInstanceId() completes unsuccessfully.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        Task<InstanceIdResult> task = new Task<>();
        task.complete(false, null);
        return task;
    }
}
