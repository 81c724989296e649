/*
 * Plain data holder for one banner entry: a homepage id, URL, address and title, plus an image
 * type, an address code and a catalog name. Each field has a matching getter and setter and no
 * other logic, on top of whatever BaseEntity supplies.
 */
package org.alvelia.banner;

import org.alvelia.api.entity.BaseEntity;

public class BannerEntity extends BaseEntity {

    private String homepage_id;
    private String homepage_url;
    private String homepage_address;
    private String homepage_title;
    /**
     * Holds 0 until set, while the String fields start as null.
     */
    private int imgType;
    private String addressCode;
    private String catalogName;

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public String getHomepage_id() {
        return homepage_id;
    }

    public void setHomepage_id(String homepage_id) {
        this.homepage_id = homepage_id;
    }

    public String getHomepage_url() {
        return homepage_url;
    }

    public void setHomepage_url(String homepage_url) {
        this.homepage_url = homepage_url;
    }

    public String getHomepage_address() {
        return homepage_address;
    }

    public void setHomepage_address(String homepage_address) {
        this.homepage_address = homepage_address;
    }

    public String getHomepage_title() {
        return homepage_title;
    }

    public void setHomepage_title(String homepage_title) {
        this.homepage_title = homepage_title;
    }
}
