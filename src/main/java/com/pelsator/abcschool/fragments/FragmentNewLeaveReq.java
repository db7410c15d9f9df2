/*
 * Form page for a new leave request. The send button runs SendLeave, which checks the three
 * trimmed fields, picks the class from the activity's intent or saved preferences, and posts a
 * form to Glob.LeaveRequest_Form on OkHttp's background thread. The callback stores the body in
 * responceapi, then hops to the UI thread to toast the answer's "Message". A network failure is
 * only logged.
 */
package com.pelsator.abcschool.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.pelsator.abcschool.Glob;
import com.pelsator.abcschool.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentNewLeaveReq extends Fragment {
    EditText edt_from_date, edt_to_date, edt_reason;
    /**
     * Written on OkHttp's callback thread before the UI runnable that reads it is posted.
     */
    String responceapi = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_leave_req, container, false);
        edt_from_date = view.findViewById(R.id.edt_from_date);
        edt_to_date = view.findViewById(R.id.edt_to_date);
        edt_reason = view.findViewById(R.id.edt_reason);
        view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendLeave();
            }
        });
        return view;
    }

    public void SendLeave() {
        String FromDate = edt_from_date.getText().toString().trim();
        String ToDate = edt_to_date.getText().toString().trim();
        String Reason = edt_reason.getText().toString().trim();
        // Checked after trim, so a reason of a single space counts as empty and nothing is sent.
        if (FromDate.equals("") || ToDate.equals("") || Reason.equals("")) {
            Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
            return;
        }
        SharedPreferences pref = getActivity().getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Intent extras win, and a missing or empty extra falls back to the saved value.
        // Division's saved key is "div", not "Division".
        String StandardID = getActivity().getIntent().getStringExtra("StandardID");
        if (StandardID == null || StandardID.equals(""))
            StandardID = pref.getString("StandardID", "");
        String Division = getActivity().getIntent().getStringExtra("Division");
        if (Division == null || Division.equals(""))
            Division = pref.getString("div", "");

        // StudentID comes only from preferences and is sent as an empty string if none was saved.
        FormBody body = new FormBody.Builder()
                .add("StudentID", pref.getString("StudentID", ""))
                .add("StandardID", StandardID)
                .add("Division", Division)
                .add("FromDate", FromDate)
                .add("ToDate", ToDate)
                .add("Reason", Reason)
                .build();
        Request request = new Request.Builder().post(body).url(Glob.LeaveRequest_Form).build();
        // enqueue returns at once, and the callbacks run off the main thread, so no view may be
        // touched from them directly.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("responceleave", "fail");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read even for error codes, so it is logged whenever a response
                // arrives.
                responceapi = response.body().string();
                Log.e("responceleave", responceapi);
                // No toast for error codes, or once the fragment is detached and getActivity
                // returns null.
                if (response.isSuccessful() && getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // An answer without a "Message" string throws JSONException, which
                                // is printed, and no toast is shown.
                                Toast.makeText(getActivity(), new JSONObject(responceapi).getString("Message"), Toast.LENGTH_SHORT).show();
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
