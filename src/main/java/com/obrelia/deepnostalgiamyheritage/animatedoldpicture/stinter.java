/*
 * Fetches remote tips and ad settings, stores them in shareddata, configures the ad controller and
 * then opens komsterr. onCreate starts OneSignal and, after 1.3 s, calls loadSettings, which
 * builds the request URL from the shareddata pieces and urlPiece substitutions and hands it to
 * fetchSettings. The Volley response fills shareddata.tipsMDLS_list and settingMDLS_list, which
 * the other screens read and check for emptiness to send the user back here. A failed or
 * unparsable response is only logged, and the user stays on this screen.
 */
package com.obrelia.deepnostalgiamyheritage.animatedoldpicture;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.obrelia.deepnostalgiamyheritage.R;
import com.obrelia.deepnostalgiamyheritage.animatedoldpicture.amanot.generalMDLS;
import com.obrelia.deepnostalgiamyheritage.animatedoldpicture.amanot.tipsMDLS;
import com.omar.rh.ads.adscontroller;
import com.onesignal.OneSignal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class stinter extends AppCompatActivity {
    String packageName;
    /**
     * Created on the main thread when the activity is built, so posted runnables run on the UI
     * thread; keeping it as a field lets onDestroy cancel them.
     */
    Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.starter);
        packageName = getPackageName();
        // Notifications that arrive while the app is in front are shown as system notifications,
        // and the subscription is dropped when the user disables notifications.
        OneSignal.startInit(this).inFocusDisplaying(
                        OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        // The 1300 ms delay keeps the starter layout on screen before the network fetch begins.
        handler.postDelayed(new Runnable(){
            @Override
            public void run() {
                loadSettings();
            }
        }, 1300);

    }
    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable, so loadSettings never fires after the
        // activity is gone, for example when the user leaves within 1.3 s.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    public void fetchSettings(String url) {
        // Both lists are cleared before the request, so a second fetch does not append duplicates,
        // and the settings list stays empty while the request is in flight.
        shareddata.tipsMDLS_list.clear();
        shareddata.settingMDLS_list.clear();
        // Fetch the tips and settings JSON from the provided URL.
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // An empty JSON object is ignored: no list is filled and no navigation
                            // happens.
                            if (response.length() > 0) {

                                JSONArray jsonArray = response.getJSONArray("home");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // Each entry of "home" is classified by its first key name, so
                                    // an entry must carry "tips" or "setting" as its first key to
                                    // be used; other entries are skipped.
                                    if (jsonObject.names().get(0).equals("tips")) {
                                        JSONArray jsonArray2 = jsonObject.getJSONArray("tips");
                                        // Every tip needs title, content1 and content2. A missing
                                        // key throws JSONException and aborts the parse; tips
                                        // already added stay in the list, but no navigation
                                        // happens.
                                        for (int x = 0; x < jsonArray2.length(); x++) {
                                            JSONObject tipsobj = jsonArray2.getJSONObject(x);
                                            String title = tipsobj.getString("title");
                                            String content1 = tipsobj.getString("content1");
                                            String content2 = tipsobj.getString("content2");
                                            shareddata.tipsMDLS_list.add(new tipsMDLS(title, content1, content2));
                                        }
                                    }

                                    if (jsonObject.names().get(0).equals("setting")) {
                                        // Only the first object of a "setting" array is read.
                                        // Several "setting" entries would add several generalMDLS,
                                        // while later code uses only index 0.
                                        JSONObject settingjsonobj = jsonObject.getJSONArray("setting").getJSONObject(0);
                                        String admb_inter = settingjsonobj.getString("admb_inter");
                                        String admb_bnr = settingjsonobj.getString("admb_bnr");
                                        String admb_native = settingjsonobj.getString("admb_native");
                                        String admb_appid = settingjsonobj.getString("admb_appid");
                                        String privacy_url = settingjsonobj.getString("privacy_url");
                                        String unity_appid = settingjsonobj.getString("unity_appid");
                                        String unity_inter = settingjsonobj.getString("unity_inter");
                                        String face_bnr = settingjsonobj.getString("face_bnr");
                                        String face_int = settingjsonobj.getString("face_int");
                                        String face_native = settingjsonobj.getString("face_native");
                                        String fk_bnr_img = settingjsonobj.getString("fk_bnr_img");
                                        String fk_int_img = settingjsonobj.getString("fk_int_img");
                                        String fk_bnr_link = settingjsonobj.getString("fk_bnr_link");
                                        String fk_int_link = settingjsonobj.getString("fk_int_link");
                                        String fk_about_img = settingjsonobj.getString("fk_about_img");
                                        String fk_about_img_expand = settingjsonobj.getString("fk_about_img_expand");
                                        String fk_policy_link = settingjsonobj.getString("fk_policy_link");
                                        int statut = settingjsonobj.getInt("statut");
                                        String pckg = settingjsonobj.getString("pckg");
                                        String topImg = settingjsonobj.getString("topimg");
                                        generalMDLS settMDLS = new generalMDLS(admb_inter,
                                                admb_bnr, admb_native, admb_appid, privacy_url,
                                                unity_appid, unity_inter, face_bnr, face_int,
                                                face_native, fk_bnr_img, fk_int_img, fk_bnr_link, fk_int_link,
                                                fk_about_img, fk_about_img_expand, fk_policy_link, statut, pckg,topImg);
                                        shareddata.settingMDLS_list.add(settMDLS);

                                    }

                                }

                                // Passes ad IDs and house-ad images and links from settings entry
                                // 0 to adscontroller.config, so "home" must contain a setting
                                // entry for get(0) to find one.
                                new adscontroller.config()
                                        .statut(shareddata.settingMDLS_list.get(0).getStatut())
                                        .admob_app_id(shareddata.settingMDLS_list.get(0).getAdmb_appid())
                                        .admob_inter(shareddata.settingMDLS_list.get(0).getAdmb_inter())
                                        .admob_banner(shareddata.settingMDLS_list.get(0).getAdmb_bnr())
                                        .admob_native(shareddata.settingMDLS_list.get(0).getAdmb_native())
                                        .fb_inter(shareddata.settingMDLS_list.get(0).getFace_int())
                                        .Fb_banner(shareddata.settingMDLS_list.get(0).getFace_bnr())
                                        .fb_native(shareddata.settingMDLS_list.get(0).getFace_native())
                                        .Unity_app_id(shareddata.settingMDLS_list.get(0).getUnity_appid())
                                        .unity_inter(shareddata.settingMDLS_list.get(0).getUnity_inter())
                                        .housead_inter(shareddata.settingMDLS_list.get(0).getFk_int_img())
                                        .housead_inter_link(shareddata.settingMDLS_list.get(0).getFk_int_link())
                                        .housead_banner(shareddata.settingMDLS_list.get(0).getFk_bnr_img())
                                        .Housead_banner_link(shareddata.settingMDLS_list.get(0).getFk_bnr_link());
                                // finish() removes this screen from the back stack, so back from
                                // komsterr does not return here.
                                startActivity(new Intent(stinter.this, komsterr.class));
                                finish();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // On a parse failure the raw response is logged and the user stays
                            // here; there is no retry.
                            Log.d("error--", "error- p1" + response);
                        }
                    }


                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors are only logged; a null message is printed as "null===".
                Log.e("error---", error.getMessage() + "===");
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);

    }
    /**
     * Builds a string by casting each int in the chosen table to a char and appending it. Keys 1
     * to 6 pick their own tables, and any other key, such as 0 or 7, picks the last one.
     */
    public static String urlPiece(int key){
        int[] char_arr;
        if(key == 1){
            char_arr =  new int[] {115, 109, 97, 114, 116, 97, 112, 112};
        }else if(key ==2){
            char_arr =  new int[] {113, 105, 122, 100, 97, 114, 97};
        }else if(key ==3){
            char_arr =  new int[] {101, 114, 105, 116, 97, 103, 101, 97, 112, 112, 46, 100, 101, 101, 112, 110, 111, 115};
        }else if(key ==4){
            char_arr =  new int[] {97, 108, 107, 97, 110, 115, 116, 97, 114, 97, 46, 108, 97, 114, 111};
        }else if(key ==5){
            char_arr =  new int[] {116, 105, 122, 101, 110};
        }else if(key ==6){
            char_arr =  new int[] {98, 114, 97, 110, 100};
        }else {
            char_arr =  new int[] {63, 105, 100, 61};
        }
        StringBuilder sb = new StringBuilder();
        for (int c : char_arr)
            sb.append(Character.toString((char) c));
        return sb.toString();
    }

    private void loadSettings() {
        // Piece 3 is replaced by piece 4 in the package name before it is joined to the URL;
        // String.replace changes every occurrence and leaves the text unchanged when the piece is
        // absent.
        packageName = packageName.replace(urlPiece(3),urlPiece(4));
        // Because the package name is appended first, the two replacements below also apply to it,
        // not only to settingsUrl and packageQuery.
        String url = shareddata.settingsUrl+shareddata.packageQuery+packageName;
        url= url.replace(urlPiece(2),urlPiece(1));
        url= url.replace(urlPiece(6),urlPiece(5));
        fetchSettings(url);


    }
}
