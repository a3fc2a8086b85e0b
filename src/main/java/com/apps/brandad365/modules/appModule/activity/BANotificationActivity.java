package com.apps.brandad365.modules.appModule.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;

import java.util.ArrayList;
import java.util.Collections;

import app.data.BaseActivity;
import app.model.NotificationItem;
import app.notification.db.NotificationDatabase;
import bindings.ToolbarActionBinding;
import ui.NotificationAdapter;

/**
 * The push messages received so far, newest first. A tap opens the message's link and marks it
 * read (ui.AdapterClickListener).
 */
public class BANotificationActivity extends BaseActivity implements NotificationAdapter.NotificationItemListener {

    public NotificationDatabase notificationDatabase;
    public ArrayList<NotificationItem> notifications = new ArrayList<>();
    public NotificationAdapter notificationAdapter;
    public RecyclerView notificationRecycler;
    public TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_notification, null, false);
        setContentView(root);

        ToolbarActionBinding toolbar = ToolbarActionBinding.bind(root.findViewById(R.id.toolbarInclude));
        toolbar.title.setText(getString(R.string.showcase_notification_title));
        toolbar.backBtn.setOnClickListener(view -> onBackPressed());
        emptyText = root.findViewById(R.id.emptyText);

        notificationDatabase = new NotificationDatabase(this);
        notificationRecycler = root.findViewById(R.id.notificationRecycler);
        notificationRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        notifications = notificationDatabase.getNotifications();
        Collections.reverse(notifications);
        notificationAdapter = new NotificationAdapter(this, notifications, this);
        notificationRecycler.setAdapter(notificationAdapter);
        emptyText.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
