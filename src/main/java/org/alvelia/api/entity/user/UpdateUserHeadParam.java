/*
 * Bundles the values for a profile-photo update: the photo string, the user code it belongs to and
 * an image name, each stored and returned as given by plain accessors.
 */
package org.alvelia.api.entity.user;

import org.alvelia.api.entity.BaseEntity;

public class UpdateUserHeadParam extends BaseEntity {
    private String personage_photo;//头像
    private String userCode;//传入用户code
    private String imageNamePhoto;//图片名

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getPersonage_photo() {
        return personage_photo;
    }

    public void setPersonage_photo(String personage_photo) {
        this.personage_photo = personage_photo;
    }

    public String getImageNamePhoto() {
        return imageNamePhoto;
    }

    public void setImageNamePhoto(String imageNamePhoto) {
        this.imageNamePhoto = imageNamePhoto;
    }
}
