/*
 * List page of a student's earlier leave requests. Creating the view starts LeaveList, a GET to
 * Glob.GetLeave_Result with the saved StudentID as a query parameter. The callback turns the
 * answer's "Leave" array into one three-line text row per request in list_leave. The list is
 * fetched once per view creation, so a request sent meanwhile appears only when the view is built
 * again.
 */
package com.pelsator.abcschool.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelsator.abcschool.Glob;
import com.pelsator.abcschool.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentOldLeaveReq extends Fragment {
    ListView list_leave;
    String responceapi = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_old_leave_req, container, false);
        list_leave = view.findViewById(R.id.list_leave);
        LeaveList();
        return view;
    }

    public void LeaveList() {
        // An empty StudentID is still sent, as an empty parameter.
        String StudentID = getActivity().getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("StudentID", "");
        Request request = new Request.Builder()
                .get()
                .url(HttpUrl.parse(Glob.GetLeave_Result).newBuilder().addQueryParameter("StudentID", StudentID).build())
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("responceleave", "fail");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                responceapi = response.body().string();
                Log.e("responceleave", responceapi);
                // Skips error codes and a detached fragment, where getActivity is null.
                if (response.isSuccessful() && getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONArray leaves = new JSONObject(responceapi).getJSONArray("Leave");
                                List<String> rows = new ArrayList<>();
                                for (int i = 0; i < leaves.length(); i++) {
                                    JSONObject leave = leaves.getJSONObject(i);
                                    // A leave with FromDate a, ToDate b, Reason "Family function"
                                    // and Status "Pending" becomes "a - b\nFamily
                                    // function\nPending".
                                    rows.add(leave.getString("FromDate") + " - " + leave.getString("ToDate") + "\n"
                                            + leave.getString("Reason") + "\n" + leave.getString("Status"));
                                }
                                // Sets a fresh adapter each time. An empty array gives an empty
                                // list, while any entry missing one of the four keys throws before
                                // this line, so no list is set at all.
                                list_leave.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }
}
