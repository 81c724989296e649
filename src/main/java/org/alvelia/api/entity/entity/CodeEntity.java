/*
 * Holds two strings, image and phpsessid, as a plain carrier with one getter and setter each and
 * no logic of its own.
 */
package org.alvelia.api.entity.entity;

public class CodeEntity {

    private String image;
    private String phpsessid;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPhpsessid() {
        return phpsessid;
    }

    public void setPhpsessid(String phpsessid) {
        this.phpsessid = phpsessid;
    }
}
