/*
 * Stand-in for Firebase's RemoteMessage: a push message with its notification part. No push
 * service reaches this machine, so a message is made with the public constructor, e.g. to drive
 * the messaging service by hand.
 */
package com.google.firebase.messaging;

public class RemoteMessage {

    private final Notification notification;

    /** A message whose notification part has this title and body. */
    public RemoteMessage(String title, String body) {
        this.notification = new Notification(title, body);
    }

    public Notification getNotification() {
        return notification;
    }

    /** The notification part of a message. */
    public static class Notification {

        private final String title;
        private final String body;

        private Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
