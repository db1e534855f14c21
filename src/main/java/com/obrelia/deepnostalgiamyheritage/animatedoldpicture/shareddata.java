/*
 * Holds the app's shared static state: a settings address and a query fragment, both decoded from
 * Base64 when the class loads, plus lists for the loaded settings and tips.
 */
package com.obrelia.deepnostalgiamyheritage.animatedoldpicture;

import android.util.Base64;

import com.obrelia.deepnostalgiamyheritage.animatedoldpicture.amanot.generalMDLS;
import com.obrelia.deepnostalgiamyheritage.animatedoldpicture.amanot.tipsMDLS;

import java.util.ArrayList;

public class shareddata  {

    public static String settingsUrlBase64 = "aHR0cHM6Ly9qcy5icmFuZGRlYWxzLmNvbS90dmFwcHMvdHZhcHBzMy9teWhlcml0YWdlZW5vdXNhdmUyL3FpemRhcmEvYXBpLnBocA";
    public static String packageQueryBase64 = "P2J1bj0";

    /**
     * Start.launch overwrites this field with the local server's address before building stinter,
     * so the tests fetch settings from there.
     */
    public static String settingsUrl = new String(Base64.decode(settingsUrlBase64, Base64.DEFAULT));
    public static String packageQuery = new String(Base64.decode(packageQueryBase64, Base64.DEFAULT));
    /**
     * Being static, these lists outlive any one screen; AppTest clears both to imitate a restored
     * process that has lost them.
     */
    public static ArrayList<generalMDLS> settingMDLS_list = new ArrayList<>();
    public static ArrayList<tipsMDLS> tipsMDLS_list = new ArrayList<>();
 

}
