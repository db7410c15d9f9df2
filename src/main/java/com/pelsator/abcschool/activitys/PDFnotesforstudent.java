/*
 * Loads three lists of notes for one standard and division and shows each in its own single-column
 * RecyclerView. onCreate resolves StandardID and Division from the launching intent or from saved
 * preferences. It then starts three independent OkHttp GET requests, one per list, which may
 * finish in any order. Each callback reads the body on a background thread, then switches to the
 * main thread to parse the "SNotice" value with Gson and append the items to its adapter. Storage
 * permission is requested on start, but the requests do not wait for the answer.
 */
package com.pelsator.abcschool.activitys;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelsator.abcschool.R;
import com.pelsator.abcschool.adapters.AdapterDesNotes;
import com.pelsator.abcschool.adapters.AdapterImgesNotes;
import com.pelsator.abcschool.adapters.AdapterPdfnotes;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PDFnotesforstudent extends BaseActivity {
    /**
     * StandardID and Division are set in onCreate before any request is built. Each request has
     * its own raw-body and "SNotice" field pair, so the three callbacks never overwrite each
     * other's data.
     */
    String StandardID,Division,responceapi="",Status="",responceapi2="",Status2="",responceapi3="",Status3="";
    /**
     * Created only in Noticelist, so showpDialog and hidepDialog must not run before Noticelist
     * has run.
     */
    private ProgressDialog pDialog;
    RecyclerView recycler_view,recycler_des,recycler_img;

    AdapterPdfnotes adapterPdfnotes;
    AdapterDesNotes adapterDesNotes;
    AdapterImgesNotes adapterImgesNotes;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfnotesforstudent);
        // The permission prompt is asynchronous, so layout and network setup continue while it is
        // open.
        check();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // If the intent extra is missing or empty, the value comes from the "MyPref" key
        // "StandardID", which gives "" when unset. The else branch reads the same extra again.
        StandardID=getIntent().getStringExtra("StandardID");
        if (StandardID == null || StandardID.equals(""))
            StandardID=getApplicationContext().getSharedPreferences("MyPref",MODE_PRIVATE).getString("StandardID","");
        else
         StandardID=getIntent().getStringExtra("StandardID");

        // Same fallback as StandardID, but the preference key is "div".
        Division=getIntent().getStringExtra("Division");
        if (Division == null || Division.equals(""))
            Division=getApplicationContext().getSharedPreferences("MyPref",MODE_PRIVATE).getString("div","");
        else
        Division=getIntent().getStringExtra("Division");


        // The request starts before the adapter below exists. Its result reaches the adapter only
        // through runOnUiThread, and that runnable cannot run until onCreate returns on the main
        // thread, so adapterPdfnotes is set by then.
        Noticelist();
        recycler_view=(RecyclerView)findViewById(R.id.recycler_view);
        adapterPdfnotes=new AdapterPdfnotes(this);
        // A span count of 1 makes the grid a plain vertical list.
        GridLayoutManager manager= new GridLayoutManager(this,1);
        recycler_view.setLayoutManager(manager);
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(adapterPdfnotes);

        NoticeDes();
        recycler_des=(RecyclerView)findViewById(R.id.recycler_des);
        adapterDesNotes=new AdapterDesNotes(this);
        GridLayoutManager manager1= new GridLayoutManager(this,1);
        recycler_des.setLayoutManager(manager1);
        recycler_des.setNestedScrollingEnabled(false);
        recycler_des.setItemAnimator(new DefaultItemAnimator());
        recycler_des.setAdapter(adapterDesNotes);

        NoticeImges();
        recycler_img=(RecyclerView)findViewById(R.id.recycler_img);
        adapterImgesNotes=new AdapterImgesNotes(this);
        GridLayoutManager manager2= new GridLayoutManager(this,1);
        recycler_img.setLayoutManager(manager2);
        recycler_img.setNestedScrollingEnabled(false);
        recycler_img.setItemAnimator(new DefaultItemAnimator());
        recycler_img.setAdapter(adapterImgesNotes);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button. The item is still passed to super
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Shows the progress dialog, then enqueues a GET to GetSNotice with both values URL-encoded.
     * Only this request owns the dialog: both its failure and response paths hide it. The parsed
     * items go to adapterPdfnotes.
     */
    public void Noticelist(){
        OkHttpClient client = new OkHttpClient();
        JSONObject json = new JSONObject();
        try {
            json.put("", "");
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Please wait...");
            // Cancelable, so the user can dismiss the dialog with back while the request is still
            // running.
            pDialog.setCancelable(true);
            showpDialog();


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // For example, a StandardID of "5 A" is sent as "5+A", and "A&B" as "A%26B", so the value
        // cannot split the query string.
        Request request = new Request.Builder()
                .get()
                .url("https://school-portal.example//webservice/WebServiceAndroid.asmx/GetSNotice?StandardID="+encodeParam(StandardID)+"&Division="+encodeParam(Division))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("responcenoties","fail");
                // Without this the dialog would stay on screen after a network failure.
                hidepDialog();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // Logs the raw, unencoded values, so this text can differ from the URL actually
                // sent.
                Log.e("urlnotes","https://school-portal.example//webservice/WebServiceAndroid.asmx/GetSNotice?StandardID="+StandardID+"&Division="+Division);
                // string() reads the whole body once and closes it. It runs here on the OkHttp
                // thread, and the text is stored in a field so the runnable can use it later.
                responceapi = response.body().string();
                // The dialog is hidden before the status check, so it also closes on an HTTP error
                // response.
                hidepDialog();
                Log.e("responcenoties",responceapi);
                if (response.isSuccessful()){
                    try {

                        // Adapters change views, so parsing and adding happen on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject object2 = new JSONObject(responceapi);
                                    // getString on an array value returns its JSON text, so an
                                    // empty list arrives as "[]" and is skipped. A missing key
                                    // throws JSONException, which is logged, and the list stays
                                    // empty.
                                    Status=object2.getString("SNotice");
                                    if(!Status.equals("[]")){

                                        // The whole body is mapped onto the model, and its sNotice
                                        // list is appended to whatever the adapter already holds.
                                        ModelSetGetStudentpdf list = new Gson().fromJson(responceapi,new TypeToken<ModelSetGetStudentpdf>(){}.getType());
                                        adapterPdfnotes.addAll(list.sNotice);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        hidepDialog();
                    }
                } }});}
    /**
     * Same request-and-parse pattern against GetSNoticeDescription, filling adapterDesNotes. It
     * uses no progress dialog, so a failure here only logs.
     */
    public void NoticeDes(){
        OkHttpClient client = new OkHttpClient();
        JSONObject json = new JSONObject();
        try {
            json.put("", "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request request = new Request.Builder()
                .get()
                .url("https://school-portal.example//webservice/WebServiceAndroid.asmx/GetSNoticeDescription?StandardID="+encodeParam(StandardID)+"&Division="+encodeParam(Division))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("responcenoties","fail");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Like the first request, logs the unencoded values.
                Log.e("urldes","https://school-portal.example//webservice/WebServiceAndroid.asmx/GetSNoticeDescription?StandardID="+StandardID+"&Division="+Division);
                responceapi2 = response.body().string();
                Log.e("responcenoties",responceapi2);
                if (response.isSuccessful()){
                    try {

                        // Runs on the main thread so adapterDesNotes is changed only there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject object2 = new JSONObject(responceapi2);
                                    // A value of "[]" means no descriptions, and the adapter is
                                    // left untouched.
                                    Status2=object2.getString("SNotice");
                                    if(!Status2.equals("[]")){

                                        ModelDesNotesGetSet modelDesNotesGetSet = new Gson().fromJson(responceapi2,new TypeToken<ModelDesNotesGetSet>(){}.getType());
                                        adapterDesNotes.addAll(modelDesNotesGetSet.sNotice);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } }});}
    /**
     * Same pattern again against GetSNoticeImage, filling adapterImgesNotes. It has no dialog, and
     * a failure only logs.
     */
    public void NoticeImges(){
        OkHttpClient client = new OkHttpClient();
        JSONObject json = new JSONObject();
        try {
            json.put("", "");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Request request = new Request.Builder()
                .get()
                .url("https://school-portal.example//webservice/WebServiceAndroid.asmx/GetSNoticeImage?StandardID="+encodeParam(StandardID)+"&Division="+encodeParam(Division))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("responcenoties","fail");

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                Log.e("urldes","https://school-portal.example//webservice/WebServiceAndroid.asmx/GetSNoticeImage?StandardID="+StandardID+"&Division="+Division);
                // The body is stored in its own field, separate from the other two requests,
                // because the three callbacks can overlap in time.
                responceapi3 = response.body().string();
                Log.e("responcenoties",responceapi3);
                if (response.isSuccessful()){
                    try {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject object2 = new JSONObject(responceapi3);
                                    Status3=object2.getString("SNotice");
                                    // The empty-array check works the same way as in Noticelist: a
                                    // "[]" value adds nothing.
                                    if(!Status3.equals("[]")){

                                        ModelImgesNotesGetSet list = new Gson().fromJson(responceapi3,new TypeToken<ModelImgesNotesGetSet>(){}.getType());
                                        adapterImgesNotes.addAll(list.sNotice);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } }});


    }

    /**
     * Despite the variable's name, this checks WRITE_EXTERNAL_STORAGE. The permission is requested
     * only when it is not already granted.
     */
    public void check() {
        int readExternalPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readExternalPermission != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission();
        }
    }

    private void requestStoragePermission() {
        // Both branches request the permission with code 0. When a rationale should be shown, a
        // Toast also explains why, next to the system prompt.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {


            //And finally ask for the permission
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            Toast.makeText(this, "Permission needed to save status images and videos pdf file", Toast.LENGTH_SHORT).show();
        } else {
            //And finally ask for the permission
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);

        }}
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 0) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Storage Permission Granted", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(this, "Storage permission required\nto save pdf images & videos", Toast.LENGTH_SHORT).show();
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
    /**
     * Shows only if not already visible, so calling it twice does not show the dialog twice.
     */
    public void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Called from OkHttp callback threads. The isShowing guard makes repeated calls harmless.
     */
    private void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * String.valueOf turns null into the text "null" rather than failing. UTF-8 is always
     * supported, so the catch only wraps the checked exception in an unchecked one.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

}
