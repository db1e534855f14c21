package com.obrelia.deepnostalgiamyheritage.animatedoldpicture;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obrelia.deepnostalgiamyheritage.R;
import com.omar.rh.ads.adscontroller;

public class displayertyp extends AppCompatActivity {
    adscontroller adsController = new adscontroller(this);
    TextView rateus;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings are lost when the process was killed and this screen restored: load them again
        if (shareddata.settingMDLS_list.isEmpty()) {
            startActivity(new Intent(this, stinter.class));
            finish();
            return;
        }
        setContentView(R.layout.displayerrt);
        adsController.init();
        rateus = findViewById(R.id.rateus);
        scaleView(rateus, 0f, 1f);
        rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    }



    public void scaleView(View v, float startScale, float endScale) {
        Animation anim = new ScaleAnimation(
                1f, 1f, // Start and end values for the X axis scaling
                startScale, endScale, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 1f); // Pivot point of Y scaling
        anim.setFillAfter(true); // Needed to keep the result of the animation
        anim.setDuration(1000);
        v.startAnimation(anim);
    }



}
