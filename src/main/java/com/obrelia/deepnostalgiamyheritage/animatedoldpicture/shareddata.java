package com.obrelia.deepnostalgiamyheritage.animatedoldpicture;

import android.util.Base64;

import com.obrelia.deepnostalgiamyheritage.animatedoldpicture.amanot.generalMDLS;
import com.obrelia.deepnostalgiamyheritage.animatedoldpicture.amanot.tipsMDLS;

import java.util.ArrayList;

public class shareddata  {

    public static String close_sdk = "aHR0cHM6Ly9qcy5icmFuZGRlYWxzLmNvbS90dmFwcHMvdHZhcHBzMy9teWhlcml0YWdlZW5vdXNhdmUyL3FpemRhcmEvYXBpLnBocA";
    public static String mini_sdk = "P2J1bj0";

    public static String awaakin = new String(Base64.decode(close_sdk, 0));
    public static String asiy = new String(Base64.decode(mini_sdk, 0));
    public static ArrayList<generalMDLS> settingMDLS_list = new ArrayList<>();
    public static ArrayList<tipsMDLS> tipsMDLS_list = new ArrayList<>();
 

}
