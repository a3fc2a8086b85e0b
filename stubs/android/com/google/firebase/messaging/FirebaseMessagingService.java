/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService
 * (com.google.firebase:firebase-messaging), whose library is not used here (it needs Google's
 * project setup and Play services). The app's service subclass is started the way FCM starts it,
 * with an intent of action com.google.firebase.MESSAGING_EVENT: its extras become the
 * RemoteMessage handed to onMessageReceived. An intent of action
 * com.google.firebase.messaging.NEW_TOKEN hands its "token" extra to onNewToken. Both run on a
 * background thread, as in FCM, and the service stops itself when they are done.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String action = intent.getAction();
        Thread worker = new Thread(() -> {
            try {
                if (ACTION_NEW_TOKEN.equals(action)) {
                    onNewToken(intent.getStringExtra("token"));
                } else if (ACTION_MESSAGING_EVENT.equals(action)) {
                    onMessageReceived(new RemoteMessage(intent.getExtras()));
                }
            } finally {
                stopSelf(startId);
            }
        }, "FirebaseMessagingService");
        worker.start();
        return START_NOT_STICKY;
    }
}
