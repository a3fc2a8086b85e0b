package com.apps.brandad365.modules.supportModule.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.data.AppUtils;
import app.data.BaseActivity;
import app.listeners.MultiActionClickListener;
import app.support.ApiClient;
import app.support.ApiResponseListener;
import app.support.ErrorListener;
import app.support.SupportOptionRequest;
import app.ticket.SupportTicket;
import bindings.ToolbarActionBinding;

/**
 * The support subjects. They come from the server (view-support-option) and are kept in the
 * supportTicket prefs (key "SupportTicket": each subject's name and issues), where the ticket
 * screen reads them back. A tap on a subject opens BATicketIssuesActivity with its position as
 * "subjectId".
 */
public class BASupportActivity extends BaseActivity {

    public ArrayList<SupportTicket> subjects = new ArrayList<>();
    public SubjectAdapter adapter;
    public TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_support, null, false);
        setContentView(root);

        ToolbarActionBinding toolbar = ToolbarActionBinding.bind(root.findViewById(R.id.toolbarInclude));
        toolbar.title.setText(getString(R.string.account_support));
        toolbar.backBtn.setOnClickListener(new MultiActionClickListener(this, 1));
        emptyText = root.findViewById(R.id.emptyText);

        RecyclerView recycler = root.findViewById(R.id.supportRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubjectAdapter();
        recycler.setAdapter(adapter);

        showSubjects();
        loadSubjects();
    }

    public final void showSubjects() {
        ArrayList<SupportTicket> stored = BAAD.appPrefs.getSupportTickets(this);
        subjects = stored == null ? new ArrayList<>() : stored;
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(subjects.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks the server for the subjects; the reply is data[] of {support_id, support_name,
     * support_issues[] of {issue_id, issue_name}}.
     */
    public final void loadSubjects() {
        ApiClient.ApiCallback callback = new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray data = new JSONObject(response).getJSONArray("data");
                    JSONArray tickets = new JSONArray();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject option = data.getJSONObject(i);
                        JSONArray issues = option.getJSONArray("support_issues");
                        JSONArray issueList = new JSONArray();
                        for (int j = 0; j < issues.length(); j++) {
                            JSONObject issue = issues.getJSONObject(j);
                            issueList.put(new JSONObject().put("id", issue.getString("issue_id")).put("name", issue.getString("issue_name")));
                        }
                        tickets.put(new JSONObject().put("name", option.getString("support_name")).put("issues", issueList));
                    }
                    SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.supportTicket), Context.MODE_PRIVATE).edit();
                    editor.putString("SupportTicket", tickets.toString());
                    editor.apply();
                    showSubjects();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError errorDetails) {
                if (subjects.isEmpty()) {
                    AppUtils.showToast(getString(R.string.toast_no_internet_connection));
                }
            }
        };
        ApiClient.requestQueue = Volley.newRequestQueue(this);
        String url = ApiClient.baseUrl + ApiClient.supportOptionPath;
        ApiClient.currentRequest = new SupportOptionRequest(url, new ApiResponseListener(callback), new ErrorListener(callback));
        ApiClient.currentRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ApiClient.requestQueue.add(ApiClient.currentRequest);
    }

    public final class SubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_row, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.rowText)).setText(subjects.get(position).name);
            holder.itemView.setOnClickListener(view -> startActivity(new Intent(BASupportActivity.this, BATicketIssuesActivity.class)
                    .putExtra("subjectId", holder.getAdapterPosition())));
        }

        @Override
        public int getItemCount() {
            return subjects.size();
        }
    }
}
