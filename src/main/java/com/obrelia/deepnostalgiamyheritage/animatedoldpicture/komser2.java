/*
 * Shows banners and a bottom bar that fades in over 2 s, with privacy, rate and start buttons.
 * Each button passes its action to the ad controller's callBack, and the action runs only when the
 * controller calls adscall. The links read the first entry of shareddata.settingMDLS_list, which
 * stinter fills; if that list is empty after the process is restored, the user goes back through
 * stinter first. Start opens txtmaker, and back is also deferred through the controller.
 */
package com.obrelia.deepnostalgiamyheritage.animatedoldpicture;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.obrelia.deepnostalgiamyheritage.R;
import com.omar.rh.ads.adscontroller;

public class komser2 extends AppCompatActivity {
    /**
     * Built as a field, so it exists before onCreate; init() is called there before showBanners()
     * and before any button callback.
     */
    adscontroller adsController = new adscontroller(this);
    LottieAnimationView loading;
    TextView privacy,rateus,begin;

    LinearLayout bottomend;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings are lost when the process was killed and this screen restored: load them again
        if (shareddata.settingMDLS_list.isEmpty()) {
            startActivity(new Intent(this, stinter.class));
            finish();
            // The return stops the rest of onCreate, so no layout is set and no settings entry is
            // read while the list is empty.
            return;
        }
        setContentView(R.layout.aprestater2);
        loading = findViewById(R.id.loading);
        privacy = findViewById(R.id.privacy);
        rateus = findViewById(R.id.rateus);

        begin = findViewById(R.id.begin);
        bottomend = findViewById(R.id.bottomend);
        adsController.init();
        adsController.showBanners();

        // The fade shows only if the layout gives bottomend an alpha below 1; it animates up to
        // fully opaque.
        bottomend.animate().alpha(1.0f).setDuration(2000);


        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adsController.callBack(new adscontroller.adsCallback() {
                    @Override
                    public void adscall() {
                        String url = shareddata.settingMDLS_list.get(0).getPrivacy_url();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }
                });
            }
        });
        rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adsController.callBack(new adscontroller.adsCallback() {
                    @Override
                    public void adscall() {
                        String pckg = "";

                        // An empty pckg setting falls back to this app's own package, so the store
                        // page is this app's unless the settings name another.
                        if(shareddata.settingMDLS_list.get(0).getPckg().equals("")){
                            pckg = getPackageName();
                        }else{
                            pckg = shareddata.settingMDLS_list.get(0).getPckg();
                        }
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pckg)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pckg)));
                        }
                    }
                });
            }
        });
        begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adsController.callBack(new adscontroller.adsCallback() {
                    @Override
                    public void adscall() {
                        startActivity(new Intent(komser2.this, txtmaker.class));
                    }
                });
            }
        });

    }



    @Override
    public void onBackPressed() {
        // Leaving is deferred: super.onBackPressed runs only when the controller calls callBack.
        adsController.onBakcoverride(new adscontroller.onBakcoverride() {
            @Override
            public void callBack() {
                komser2.super.onBackPressed();

            }
        });

    }


}
