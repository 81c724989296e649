/*
 * Holds app-wide settings as strings: the iOS code, the download path, the Android version name
 * and code, and the service phone and QQ contact. Each value is set and read back unchanged
 * through plain accessors, and the class builds on BaseEntity.
 */
package org.alvelia.api.entity.user;

import org.alvelia.api.entity.BaseEntity;

public class AppBaseDataVO extends BaseEntity {
    /**
     * Pinned id that Java serialization compares when reading an instance back; changing it makes
     * earlier serialized copies of this class fail to load.
     */
    private static final long serialVersionUID = 4790785548239884917L;
    private String app_ios_code;
    private String app_down_url;//下载路径
    private String android_versionName;//安卓版本名字
    /**
     * A String, so ordering two codes with compareTo goes by character, and "10" comes before "9".
     */
    private String android_versionCode;//安卓版本号
    private String service_phone;//客服电话
    private String service_qq;//客服qq


    public String getAndroid_versionName() {
        return android_versionName;
    }

    public void setAndroid_versionName(String android_versionName) {
        this.android_versionName = android_versionName;
    }


    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getApp_ios_code() {
        return app_ios_code;
    }

    public void setApp_ios_code(String app_ios_code) {
        this.app_ios_code = app_ios_code;
    }


    public String getService_qq() {
        return service_qq;
    }

    public void setService_qq(String service_qq) {
        this.service_qq = service_qq;
    }

    public String getApp_down_url() {
        return app_down_url;
    }

    public void setApp_down_url(String app_down_url) {
        this.app_down_url = app_down_url;
    }

    public String getAndroid_versionCode() {
        return android_versionCode;
    }

    public void setAndroid_versionCode(String android_versionCode) {
        this.android_versionCode = android_versionCode;
    }
}
