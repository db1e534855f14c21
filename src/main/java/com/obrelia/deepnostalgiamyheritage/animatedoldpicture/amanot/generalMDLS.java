/*
 * Holds twenty fixed configuration values, nineteen strings and one int, which are set once
 * through the constructor and read back through one getter per field. No method changes, checks or
 * derives any of them.
 */
package com.obrelia.deepnostalgiamyheritage.animatedoldpicture.amanot;

import java.io.Serializable;

/**
 * Every field is a String or an int, so instances can go through Java object serialization without
 * extra code. No serialVersionUID is declared, so the runtime computes one from the class shape,
 * and adding, removing or retyping a field changes it.
 */
public class generalMDLS implements Serializable {

    private  final String admb_inter;
    private final String admb_bnr;
    private final String admb_native;
    private final  String admb_appid;
    private final String privacy_url;
    /**
     * These twelve fields share one declaration, and like the others they are final, so the
     * constructor must assign each of them exactly once.
     */
    private final String unity_appid,unity_inter,face_bnr,face_int,face_native,fk_bnr_img,fk_int_img,fk_bnr_link,fk_int_link,fk_about_img,fk_about_img_expand,fk_policy_link;
    private final int statut;
    private final String pckg;
    private final String topimg;

    /**
     * Takes twenty positional parameters, nineteen of them String, so swapping two string
     * arguments at a call site still compiles and silently puts a value in the wrong field.
     * Nothing is checked, so a null or empty argument is stored as is.
     */
    public generalMDLS(String admb_inter, String admb_bnr,
                       String admb_native, String admb_appid, String privacy_url, String unity_appid,
                       String unity_inter, String face_bnr, String face_int, String face_native, String fk_bnr_img,
                       String fk_int_img, String fk_bnr_link, String fk_int_link, String fk_about_img, String fk_about_img_expand,
                       String fk_policy_link,int statut,String pckg,String topimg)
    {

        this.admb_inter = admb_inter;
        this.admb_bnr = admb_bnr;
        this.admb_native = admb_native;
        this.admb_appid = admb_appid;
        this.privacy_url = privacy_url;
        this.unity_appid = unity_appid;
        this.unity_inter =unity_inter;
        this.face_bnr = face_bnr;
        this.face_int = face_int;
        this.face_native = face_native;
        this.fk_bnr_img = fk_bnr_img;
        this.fk_int_img = fk_int_img;
        this.fk_bnr_link = fk_bnr_link;
        this.fk_int_link = fk_int_link;
        this.fk_about_img = fk_about_img;
        this.fk_about_img_expand = fk_about_img_expand;
        this.fk_policy_link = fk_policy_link;
        this.statut = statut;
        this.pckg = pckg;
        this.topimg = topimg;

    }

    public String getAdmb_inter() {
        return admb_inter;
    }

    public String getAdmb_bnr() {
        return admb_bnr;
    }

    public String getAdmb_native() {
        return admb_native;
    }

    public String getAdmb_appid() {
        return admb_appid;
    }

    public String getPrivacy_url() {
        return privacy_url;
    }

    public String getUnity_appid() {
        return unity_appid;
    }

    public String getUnity_inter() {
        return unity_inter;
    }

    public String getFace_bnr() {
        return face_bnr;
    }

    public String getFace_int() {
        return face_int;
    }

    public String getFace_native() {
        return face_native;
    }

    public String getFk_bnr_img() {
        return fk_bnr_img;
    }

    public String getFk_int_img() {
        return fk_int_img;
    }

    public String getFk_bnr_link() {
        return fk_bnr_link;
    }

    public String getFk_int_link() {
        return fk_int_link;
    }

    public String getFk_about_img() {
        return fk_about_img;
    }

    public String getFk_about_img_expand() {
        return fk_about_img_expand;
    }

    public String getFk_policy_link() {
        return fk_policy_link;
    }

    /**
     * The only primitive field, so unlike the string getters this one can never return null.
     */
    public int getStatut() {
        return statut;
    }

    public String getPckg() {
        return pckg;
    }

    public String getTopimg() {
        return topimg;
    }
}
