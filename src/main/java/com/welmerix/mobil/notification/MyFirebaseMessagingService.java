/*
 * Receives Firebase Cloud Messaging messages and, for each one carrying a notification payload,
 * posts a local notification with its title and body that opens WordActivity in a fresh task. The
 * channel is created before each post on Android O and later, and messages without a notification
 * payload are ignored. New tokens are only logged.
 */
package com.welmerix.mobil.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.welmerix.mobil.R;
import com.welmerix.mobil.activity.WordActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String CHANNEL_ID = "Wordly_Channel";
    public static final int notificationId = 5008;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                });
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.d("FirebaseNotification","came");

        // getNotification is non-null only when the message carries a notification payload, so
        // data-only messages end here.
        if(remoteMessage.getNotification() != null){

            createNotificationChannel();

            Intent notificationIntent = new Intent(this, WordActivity.class);
            // CLEAR_TASK together with NEW_TASK clears the task WordActivity would join, so it
            // starts as that task's root.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Request code 0 and no flags, so a later message gets back the existing matching
            // PendingIntent rather than a new one.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.logo_wordly)
                    .setContentTitle(remoteMessage.getNotification().getTitle())
                    .setContentText(remoteMessage.getNotification().getBody())
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_MAX);

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

            // Fixed id 5008, so each new message replaces the previous notification instead of
            // stacking beside it.
            notificationManager.notify(notificationId, builder.build());
        }

    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "Wordly",
                    importance
            );
            channel.setDescription("Wordly");
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void onNewToken(String token) {
        // The token is only logged here and kept nowhere else.
        Log.d("firebaseToken: ",token);
    }
}
