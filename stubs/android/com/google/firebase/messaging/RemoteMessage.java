/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging),
 * whose library is not used here (it needs Google's project setup). A message is the extras of the
 * intent the stand-in FirebaseMessagingService receives: "gcm.notification.title", ".body",
 * ".image" and ".link" make up the notification part, every other extra is a data pair.
 */
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (!key.startsWith(NOTIFICATION_PREFIX) && !key.startsWith("google.") && value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification getNotification() {
        if (bundle.getString(NOTIFICATION_PREFIX + "title") == null && bundle.getString(NOTIFICATION_PREFIX + "body") == null) {
            return null;
        }
        return new Notification(bundle);
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String imageUrl;
        private final String link;

        Notification(Bundle bundle) {
            title = bundle.getString(NOTIFICATION_PREFIX + "title");
            body = bundle.getString(NOTIFICATION_PREFIX + "body");
            imageUrl = bundle.getString(NOTIFICATION_PREFIX + "image");
            link = bundle.getString(NOTIFICATION_PREFIX + "link");
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl == null ? null : Uri.parse(imageUrl);
        }

        public Uri getLink() {
            return link == null ? null : Uri.parse(link);
        }
    }
}
