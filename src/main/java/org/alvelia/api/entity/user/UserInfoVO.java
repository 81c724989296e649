/*
 * Holds the signed-in user's profile: username, the parts of the delivery address and registerID.
 * The name and address parts have getters, but only username and registerID have setters, so the
 * address parts get their values from the stored or received JSON.
 */
package org.alvelia.api.entity.user;

import org.alvelia.api.entity.BaseEntity;

/**
 * The signed-in user as UserManager keeps it (stored through Gson). username is the user code sent to the course API.
 */
public class UserInfoVO extends BaseEntity {

    private String username;
    private String recipients;
    private String phone;
    private String province;
    private String town;
    private String district;
    private String residentialAddress;
    /**
     * registerID can be set but has no getter, so it is read back only through serialization.
     */
    private String registerID;

    public String getUsername() {
        return username;
    }

    public String getRecipients() {
        return recipients;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getTown() {
        return town;
    }

    public String getDistrict() {
        return district;
    }

    public String getResidentialAddress() {
        return residentialAddress;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setRegisterID(String registerID) {
        this.registerID = registerID;
    }
}
