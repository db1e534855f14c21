/*
 * Holds one tip as three fixed strings, a title and two content lines, set once by the
 * constructor; the tests read them back through the getters.
 */
package com.obrelia.deepnostalgiamyheritage.animatedoldpicture.amanot;

import java.io.Serializable;

public class tipsMDLS implements Serializable {

    private final String title;
    private final String content1;
    private final String content2;

    public tipsMDLS(String title, String content1, String content2)
    {

        this.title = title;
        this.content1 = content1;
        this.content2 = content2;

    }

    public String getTitle() {
        return title;
    }

    public String getContent1() {
        return content1;
    }

    public String getContent2() {
        return content2;
    }
}
