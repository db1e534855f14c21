// Stand-in for the ad service com.omar.rh.ads.adscontroller, which is not rebuilt here: it shows no ads,
// keeps the ids it is handed and lets every tap and back press through at once.
package com.omar.rh.ads;

import android.app.Activity;

public class adscontroller {

    public interface adsCallback {
        void adscall();
    }

    public interface onBakcoverride {
        void callBack();
    }

    public adscontroller(Activity activity) {
    }

    public void init() {
    }

    public void showBanners() {
    }

    public void showNative() {
    }

    public void callBack(adsCallback callback) {
        callback.adscall();
    }

    public void onBakcoverride(onBakcoverride callback) {
        callback.callBack();
    }

    public static class config {
        public static int statut;
        public static String admob_app_id, admob_inter, admob_banner, admob_native, fb_inter, fb_banner, fb_native,
                unity_app_id, unity_inter, housead_inter, housead_inter_link, housead_banner, housead_banner_link;

        public config statut(int value) { statut = value; return this; }
        public config admob_app_id(String value) { admob_app_id = value; return this; }
        public config admob_inter(String value) { admob_inter = value; return this; }
        public config admob_banner(String value) { admob_banner = value; return this; }
        public config admob_native(String value) { admob_native = value; return this; }
        public config fb_inter(String value) { fb_inter = value; return this; }
        public config Fb_banner(String value) { fb_banner = value; return this; }
        public config fb_native(String value) { fb_native = value; return this; }
        public config Unity_app_id(String value) { unity_app_id = value; return this; }
        public config unity_inter(String value) { unity_inter = value; return this; }
        public config housead_inter(String value) { housead_inter = value; return this; }
        public config housead_inter_link(String value) { housead_inter_link = value; return this; }
        public config housead_banner(String value) { housead_banner = value; return this; }
        public config Housead_banner_link(String value) { housead_banner_link = value; return this; }
    }
}
