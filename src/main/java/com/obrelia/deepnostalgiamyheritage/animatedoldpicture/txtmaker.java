/*
 * Walks the user through the tips in shareddata.tipsMDLS_list one at a time, with back and next
 * buttons, a step counter and ad containers whose visibility follows the statut setting. Each tap
 * goes through the ad controller's callback, fades the text out and after 1 s calls setContent,
 * which moves tipIndex, refills the text views and fades them in. Going past the last tip opens
 * displayertyp, and an empty settings list sends the user to stinter to reload.
 */
package com.obrelia.deepnostalgiamyheritage.animatedoldpicture;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obrelia.deepnostalgiamyheritage.R;
import com.omar.rh.ads.adscontroller;

public class txtmaker  extends AppCompatActivity {
    adscontroller adsController = new adscontroller(this);
    TextView title,content1,content2,step;
    /**
     * Set false once the ad callback starts a transition and true again in setContent, so taps
     * during the 1 s change do not queue another step.
     */
    Boolean clickable = true;
    View.OnClickListener mClicker;
    LinearLayout ntvcnt,bnrcnt;
    TextView back,next;
    ScrollView mainScroll;
    /**
     * Zero-based index of the tip on screen; the step label shows it plus one.
     */
    int tipIndex =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings are lost when the process was killed and this screen restored: load them again
        if (shareddata.settingMDLS_list.isEmpty()) {
            startActivity(new Intent(this, stinter.class));
            finish();
            return;
        }
        setContentView(R.layout.makeittext);
        title = findViewById(R.id.title);
        content1 = findViewById(R.id.content1);
        content2 = findViewById(R.id.content2);
        step = findViewById(R.id.step);
        ntvcnt = findViewById(R.id.ntvcnt);
        bnrcnt = findViewById(R.id.bnrcnt);
        back  = findViewById(R.id.back);
        next  = findViewById(R.id.next);

        mainScroll  = findViewById(R.id.mainScroll);


        // Native container stays only for statut 1 or 2; banner container also stays for statut 4
        if(shareddata.settingMDLS_list.get(0).getStatut() != 1 && shareddata.settingMDLS_list.get(0).getStatut()!=2){
            ntvcnt.setVisibility(View.GONE);if(shareddata.settingMDLS_list.get(0).getStatut() != 4){bnrcnt.setVisibility(View.GONE);}
        }


        adsController.init();
        adsController.showBanners();
        adsController.showNative();
        // The "current" action falls to the default branch and shows tip 0, so at least one tip
        // must be loaded.
        setContent("current");
        mClicker = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (clickable) {
                    adsController.callBack(new adscontroller.adsCallback() {
                        @Override
                        public void adscall() {



                        clickable =false;


                        // The text fades out in 3 ms, far quicker than the 1000 ms delay, so it is
                        // already hidden when setContent swaps it.
                        title.animate().alpha(0.0f).setDuration(3);
                        content1.animate().alpha(0.0f).setDuration(3);
                        content2.animate().alpha(0.0f).setDuration(3);

                            // v is the tapped view from onClick; comparing it with back and next
                            // picks the direction.
                            if(back.equals(v)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setContent("back");
                                }
                            }, 1000);
                            }else if(next.equals(v)){
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        setContent("next");
                                    }
                                }, 1000);
                            }
                        }});

                }
            }
        };
        back.setOnClickListener(mClicker);
        next.setOnClickListener(mClicker);

    }

    @Override
    public void onBackPressed() {
        adsController.onBakcoverride(new adscontroller.onBakcoverride() {
            @Override
            public void callBack() {
                txtmaker.super.onBackPressed();

            }
        });

    }

    private void setContent(String act) {
        // Taps are re-enabled first on every path, including when next opens displayertyp, so the
        // buttons work when the user comes back.
        clickable =true;

        switch (act) {
            case "next":

                // At the last tip, next opens displayertyp instead of moving: with 3 tips, index 2
                // gives 2+1 >= 3, and tipIndex stays 2.
                if (tipIndex+1 >= shareddata.tipsMDLS_list.size()) {
                    startActivity(new Intent(txtmaker.this, displayertyp.class));
                }else {
                    tipIndex = tipIndex + 1;
                    title.setText(shareddata.tipsMDLS_list.get(tipIndex).getTitle());
                    content1.setText(shareddata.tipsMDLS_list.get(tipIndex).getContent1());
                    content2.setText(shareddata.tipsMDLS_list.get(tipIndex).getContent2());
                }

                break;
            case "back":
                // At index 0, back changes nothing, but the same tip still fades back in below.
                if(tipIndex != 0) {
                    tipIndex = tipIndex - 1;
                    title.setText(shareddata.tipsMDLS_list.get(tipIndex).getTitle());
                    content1.setText(shareddata.tipsMDLS_list.get(tipIndex).getContent1());
                    content2.setText(shareddata.tipsMDLS_list.get(tipIndex).getContent2());
                }
                break;
            default:
                title.setText(shareddata.tipsMDLS_list.get(tipIndex).getTitle());
                content1.setText(shareddata.tipsMDLS_list.get(tipIndex).getContent1());
                content2.setText(shareddata.tipsMDLS_list.get(tipIndex).getContent2());

                break;
        }
        // Restores the alpha that the click handler set to 0.
        title.animate().alpha(1.0f).setDuration(1000);
        content1.animate().alpha(1.0f).setDuration(1000);
        content2.animate().alpha(1.0f).setDuration(1000);
        // Each new tip starts scrolled to the top.
        mainScroll.scrollTo(0,0);
        step.setText("Step: " +(tipIndex+1) );



    }

}
