/*
 * Builds the body of an address update. Callers set each field through its setter, including
 * userCode, and then post the object. There are no getters, so only reflection-based serialization
 * reads the values back.
 */
package org.alvelia.api.entity.user;

import org.alvelia.api.entity.BaseEntity;

/**
 * 收货地址参数; userCode is set to the current user before posting.
 */
public class UpdateUserAddressParam extends BaseEntity {

    /**
     * The field names become the JSON keys that are posted, so renaming one changes the request
     * the server receives.
     */
    private String userCode;
    private String recipients;
    private String phone;
    private String province;
    private String town;
    private String district;
    private String residentialAddress;

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setRecipients(String recipients) {
        this.recipients = recipients;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setResidentialAddress(String residentialAddress) {
        this.residentialAddress = residentialAddress;
    }
}
