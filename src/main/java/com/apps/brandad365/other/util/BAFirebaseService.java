package com.apps.brandad365.other.util;

import ui.StringPreferenceWriter;

import android.app.Notification;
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

import androidx.core.graphics.drawable.IconCompat;

import app.notification.db.NotificationDatabase;

import bd.u_2;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.appModule.activity.BAWebViewActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import model.NotificationItem;

import d0.o_2;
import d0.p_2;
import d0.q_2;
import d0.r;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import t.g_2;

public class BAFirebaseService extends FirebaseMessagingService {

    public NotificationManager notificationManager;
    public String channelId = "notification_channel_id";
    public String channelName = "notification_channel_name";
    public String title = "";
    public String message = "";
    public String url = "";
    public String imageUrl = "";
    public int notificationLimit = 30;
    public BAFirebaseService service;

    @Override
    public final void e(String s) {
        service = this;
        service.getSharedPreferences("baUserConfig", Context.MODE_PRIVATE);
        BAAD.getInstance();
        StringPreferenceWriter.write(BAAD.appPrefs.prefs, "UserTokenID", s);
    }

    @Override
    public final void d(u_2 remoteMessage) {
        try {
            service = this;

            if (((g_2) remoteMessage.R()).c > 0) {

                if (title == null || title.isEmpty()) {
                    title = (String) ((g_2) remoteMessage.R()).getOrDefault("title", null);
                }

                if (message == null || message.isEmpty()) {
                    message = (String) ((g_2) remoteMessage.R()).getOrDefault("message", null);
                }

                if (url == null || url.isEmpty()) {
                    url = (String) ((g_2) remoteMessage.R()).getOrDefault("url", null);
                }
                if (imageUrl == null || imageUrl.isEmpty()) {
                    imageUrl = (String) ((g_2) remoteMessage.R()).getOrDefault("image", null);
                }

            }

            if (remoteMessage.S() != null) {

                if (title == null || title.isEmpty()) {
                    title = remoteMessage.S().a;
                }

                if (message == null || message.isEmpty()) {
                    message = remoteMessage.S().b;
                }

                if (url == null || url.isEmpty()) {
                    url = String.valueOf(remoteMessage.S().d);
                }

                if (imageUrl == null || imageUrl.isEmpty()) {
                    imageUrl = String.valueOf(remoteMessage.S().c != null ? Uri.parse(remoteMessage.S().c) : null);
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

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationDatabase db = new NotificationDatabase(service);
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

        long id = database.insert("notifications", null, values);
        database.close();

        ArrayList<NotificationItem> items = (ArrayList<NotificationItem>) db.getNotifications();

        // keep only the newest notifications by dropping the oldest one
        if (items.size() > notificationLimit) {
            long removeId = items.get(0).id;
            SQLiteDatabase delete = db.getWritableDatabase();
            String deleteId = String.valueOf(removeId);
            delete.delete("notifications", "_id=?", new String[]{deleteId});
            delete.close();
        }

        db.close();

        Intent intent;

        if (url == null || url.isEmpty() || url.equals("null")) {
            intent = new Intent(this, BAWelcomeActivity.class);
        } else {
            intent = new Intent(this, BAWebViewActivity.class);
            intent.putExtra("url", url);
        }

        intent.putExtra("notification_id", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent alertIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        q_2 builder = new q_2(this, channelId);
        // large icon
        builder.f(BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_notification));
        // sound
        builder.h(defaultSoundUri);
        builder.c(true);
        builder.q = channelId;
        // lights
        builder.g(Color.RED, 3000, 3000);
        // accent color
        builder.o = service.getResources().getColor(R.color.secondaryDark);
        Notification notification = builder.s;
        notification.icon = R.drawable.icon_notification;
        notification.vibrate = new long[]{1000, 1000, 1000, 1000, 1000};
        builder.e(title);
        builder.j(message);

        r bigStyle;

        if (imgUrl != null && !imgUrl.isEmpty()) {

            Bitmap bigPic = baGetBitmapFromURL(imgUrl);

            IconCompat bigPicIcon;
            if (bigPic == null) {
                bigPicIcon = null;
            } else {
                // icon of the bitmap type
                bigPicIcon = new IconCompat(1);
                bigPicIcon.b = bigPic;
            }

            o_2 pictureStyle = new o_2();
            pictureStyle.d = bigPicIcon;
            bigStyle = pictureStyle;
            bigStyle.b = q_2.b(Html.fromHtml(message));
            bigStyle.c = true;

        } else {
            p_2 textStyle = new p_2();
            textStyle.d(Html.fromHtml(message));
            bigStyle = textStyle;

        }

        builder.i(bigStyle);
        builder.d(Html.fromHtml(message));
        builder.g = alertIntent;
        notificationManager.notify(1, builder.a());
    }

    private Bitmap baGetBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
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
