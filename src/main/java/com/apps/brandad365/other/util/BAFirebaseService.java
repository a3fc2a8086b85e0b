/*
 * Receives push messages, stores each one as a row in a local notifications table, and posts a
 * system notification that opens either a web page or the welcome screen. onMessageReceived reads
 * title, message, link and image from the data map first and the notification payload second, then
 * passes them to showNotification. showNotification relies on the service field, which both
 * callbacks set to this instance. It trims the table after each insert and, when an image address
 * is present, downloads the image for a big-picture layout. A new registration token is stored in
 * shared preferences under UserTokenID.
 */
package com.apps.brandad365.other.util;

import ui.StringPreferenceWriter;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.notification.db.NotificationDatabase;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.appModule.activity.BAWebViewActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.model.NotificationItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class BAFirebaseService extends FirebaseMessagingService {

    public NotificationManager notificationManager;
    public String channelId = "notification_channel_id";
    public String channelName = "notification_channel_name";
    public String title = "";
    public String message = "";
    public String url = "";
    public String imageUrl = "";
    /**
     * The table's size limit after an insert. Only one row is deleted per message, so the table
     * goes from 31 rows back to 30.
     */
    public int notificationLimit = 30;
    /**
     * Both callbacks set this to the current instance. showNotification uses it for the database
     * and the accent colour, so it must be set before that method runs.
     */
    public BAFirebaseService service;

    @Override
    public final void onNewToken(String token) {
        service = this;
        StringPreferenceWriter.write(BAAD.appPrefs.prefs, "UserTokenID", token);
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            service = this;
            // Each message starts empty, so a push never shows the texts of an earlier one.
            title = "";
            message = "";
            url = "";
            imageUrl = "";

            // The keys read are title, message, url and image. A missing key leaves the field
            // null, which the later checks treat the same as empty.
            if (remoteMessage.getData().size() > 0) {

                if (title == null || title.isEmpty()) {
                    title = remoteMessage.getData().get("title");
                }

                if (message == null || message.isEmpty()) {
                    message = remoteMessage.getData().get("message");
                }

                if (url == null || url.isEmpty()) {
                    url = remoteMessage.getData().get("url");
                }
                if (imageUrl == null || imageUrl.isEmpty()) {
                    imageUrl = remoteMessage.getData().get("image");
                }

            }

            // The notification payload fills only the fields that are still null or empty, so
            // values from the data map take precedence.
            if (remoteMessage.getNotification() != null) {

                if (title == null || title.isEmpty()) {
                    title = remoteMessage.getNotification().getTitle();
                }

                if (message == null || message.isEmpty()) {
                    message = remoteMessage.getNotification().getBody();
                }

                if (url == null || url.isEmpty()) {
                    // String.valueOf turns a missing link or image into the text "null". That is
                    // why the intent choice below tests for that text.
                    url = String.valueOf(remoteMessage.getNotification().getLink());
                }

                if (imageUrl == null || imageUrl.isEmpty()) {
                    imageUrl = String.valueOf(remoteMessage.getNotification().getImageUrl());
                }
            }

            showNotification(title, message, url, imageUrl);

        } catch (Exception e) {
            Log.e("TAG", "onMessageReceived: " + e.getMessage());
            e.printStackTrace();
        }
    }

    public final void showNotification(String title, String message, String url, String imgUrl) {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android 8.0 (API 26). Creating a channel again with the same id
        // on each message does not reset its settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationDatabase db = new NotificationDatabase(service);
        // The time is in 12-hour form and upper-cased, for example 09:05 PM; the date is
        // day-month-year.
        String time = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date()).toUpperCase();
        String date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());

        SQLiteDatabase database = db.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("message", message);
        values.put("url", url);
        values.put("image", imgUrl);
        values.put("time", time); // insert time
        values.put("date", date); // insert date
        values.put("status", 0);

        // insert returns the new row id, or -1 on failure. This id later becomes the intent extra
        // and the PendingIntent request code.
        long id = database.insert("notifications", null, values);
        database.close();

        ArrayList<NotificationItem> items = db.getNotifications();

        // keep only the newest notifications by dropping the oldest one
        if (items.size() > notificationLimit) {
            // The row removed is the one getNotifications lists first, matched on _id.
            long removeId = items.get(0).id;
            SQLiteDatabase writableDatabase = db.getWritableDatabase();
            String deleteId = String.valueOf(removeId);
            writableDatabase.delete("notifications", "_id=?", new String[]{deleteId});
            writableDatabase.close();
        }

        db.close();

        Intent intent;

        // With no usable link the notification opens the welcome screen; otherwise the web view
        // receives the url extra.
        if (url == null || url.isEmpty() || url.equals("null")) {
            intent = new Intent(this, BAWelcomeActivity.class);
        } else {
            intent = new Intent(this, BAWebViewActivity.class);
            intent.putExtra("url", url);
        }

        intent.putExtra("notification_id", id);
        // These flags start a fresh task for the target activity and clear any existing one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Using the row id as the request code keeps each message's PendingIntent separate.
        // FLAG_ONE_SHOT lets it fire once, and Android 12 and later require a mutability flag such
        // as FLAG_IMMUTABLE.
        PendingIntent alertIntent = PendingIntent.getActivity(this, (int) id, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // From Android 8.0 the channel's settings control sound, lights and vibration, so these
        // builder values take effect only on older versions.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        // large icon
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_notification));
        // sound
        builder.setSound(defaultSoundUri);
        builder.setAutoCancel(true);
        builder.setChannelId(channelId);
        // lights
        builder.setLights(Color.RED, 3000, 3000);
        // accent color
        builder.setColor(service.getResources().getColor(R.color.secondaryDark));
        builder.setSmallIcon(R.drawable.icon_notification);
        builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        builder.setContentTitle(title);
        builder.setTicker(message);

        NotificationCompat.Style bigStyle;

        // An empty image address uses the big-text layout. Any other text, including "null", goes
        // to the download; if the download fails, the big picture is null.
        if (imgUrl != null && !imgUrl.isEmpty()) {

            // Downloads on the calling thread before the notification is posted.
            Bitmap bigPic = baGetBitmapFromURL(imgUrl);

            NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
            pictureStyle.bigPicture(bigPic);
            // The message is parsed as HTML for the summary, the expanded text and the collapsed
            // text.
            pictureStyle.setSummaryText(Html.fromHtml(message));
            bigStyle = pictureStyle;

        } else {
            NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
            textStyle.bigText(Html.fromHtml(message));
            bigStyle = textStyle;

        }

        builder.setStyle(bigStyle);
        builder.setContentText(Html.fromHtml(message));
        builder.setContentIntent(alertIntent);
        // The id is always 1, so each new message replaces the one already shown instead of
        // stacking.
        notificationManager.notify(1, builder.build());
    }

    /**
     * Opens the address and decodes the whole stream. Any IOException, including a malformed
     * address such as "null", returns null, and decodeStream also returns null for data that is
     * not an image.
     */
    private Bitmap baGetBitmapFromURL(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            Log.e("TAG", "baGetBitmapFromURL: " + e.getMessage());
            return null;
        }
    }

}
