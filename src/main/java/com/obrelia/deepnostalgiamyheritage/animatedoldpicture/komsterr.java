/*
 * Shows a native ad and a bouncing start button, then after 6 s swaps the progress bar for the
 * button row that holds privacy, rate and start. As on the other screens, each button's action
 * runs inside the ad controller's adscall, the links read the first settings entry that stinter
 * loads into shareddata, and an empty settings list restarts stinter. Start leads to komser2, and
 * back is deferred through the controller.
 */
package com.obrelia.deepnostalgiamyheritage.animatedoldpicture;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obrelia.deepnostalgiamyheritage.R;
import com.omar.rh.ads.adscontroller;

public class komsterr extends AppCompatActivity {
    TextView privacy,rateus , begin;
    adscontroller adsController = new adscontroller(this);
    LinearLayout ntvs,bottomend;
    ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings are lost when the process was killed and this screen restored: load them again
        if (shareddata.settingMDLS_list.isEmpty()) {
            startActivity(new Intent(this, stinter.class));
            finish();
            return;
        }
        setContentView(R.layout.aprestarte);
        privacy = findViewById(R.id.privacy);
        rateus = findViewById(R.id.rateus);
        begin = findViewById(R.id.begin);
        ntvs = findViewById(R.id.natives);

        bottomend = findViewById(R.id.buttons);
        progress = findViewById(R.id.progress);

        adsController.init();
        adsController.showNative();
        // setAnimation attaches the animation to begin, so it starts on the view's first draw
        // rather than at once, as startAnimation would.
        begin.setAnimation(bounceAnimation());
        // A Handler made here in onCreate uses the main looper. The buttons become usable only
        // after 6000 ms, when the row is shown and the progress bar is set to GONE, so it takes no
        // space.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bottomend.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);

            }
        },6000);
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
                        // Start navigates on without finishing, so back from komser2 returns here.
                        startActivity(new Intent(komsterr.this, komser2.class));
                    }
                });
            }
        });

    }
    @Override
    public void onBackPressed() {
        adsController.onBakcoverride(new adscontroller.onBakcoverride() {
            @Override
            public void callBack() {
                komsterr.super.onBackPressed();

            }
        });

    }
    /**
     * Loads R.anim.bounce and replaces its interpolator with imagebncer, so the resource sets the
     * transform and duration and the curve gives the damped bounce. With amplitude 0.2, e^(−1/0.2)
     * leaves about 0.7% of the swing at the end.
     */
    public Animation bounceAnimation(){
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // Use bounce interpolator with amplitude 0.2 and frequency 20
        anim.setInterpolator(new imagebncer(0.2, 20));
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        return anim;
    }
}
