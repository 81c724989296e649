/*
 * Lazily created shared holder for the logged-in user. User info and base data are stored as
 * objects through PreferencesUtil, while username, token and the "PROF_FREE" int are read and
 * written directly in SharedPreferences. getUser keeps the loaded user in memory until setUser
 * replaces it or clear drops the whole instance. Construction needs
 * OriginalityApplication.getContext to be set already.
 */
package org.alvelia;

import org.alvelia.api.entity.user.AppBaseDataVO;
import org.alvelia.api.entity.user.UserInfoVO;
import org.alvelia.util.LogUtil;
import org.alvelia.util.PreferencesUtil;

public class UserManager {
    public static UserManager userInstance;
    private UserInfoVO user;
    private AppBaseDataVO appBaseData;
    private PreferencesUtil preferencesUtil = new PreferencesUtil(OriginalityApplication.getContext());

    /**
     * UserManager获取实例方法
     * @return
     */
    public static UserManager getInstanse() {
        if(userInstance == null) {
            userInstance = new UserManager();  //实例化UserManager
        }
        return userInstance;
    }

    /**
     * 初始化UserManager
     */
    public UserManager() {
    }

    /**
     * 基础数据
     * @return
     */
    public AppBaseDataVO getAppBaseData() {
        // Unlike getUser, this reads storage on each call and overwrites the field, so the field
        // never serves as a cache.
        appBaseData = preferencesUtil.getObject("APP_BASE_DATA", AppBaseDataVO.class);
        if(appBaseData == null) {
            appBaseData = new AppBaseDataVO();
        }
        return appBaseData;
    }

    public void setAppBaseData(AppBaseDataVO appBaseData) {
        preferencesUtil.saveObject("APP_BASE_DATA",appBaseData);
        LogUtil.logD("APP_BASE_DATA 基础数据");
        this.appBaseData = appBaseData;
    }

    /**
     * 获取用户名
     */
    public String getHttpUserName() {
        // Returns an empty string when nothing is stored, the same value that logout writes.
        return preferencesUtil.getPreference().getString("HTTP_USER_NAME", "");
    }

    /**
     * 保存用户名
     */
    public void setHttpUserName(String httpUserName) {
        // commit writes synchronously before returning, so the value is stored before
        // exitApplicationForLogin goes on to clearManager.
        preferencesUtil.getPreference().edit().putString("HTTP_USER_NAME", httpUserName).commit();
    }

    /**
     * 获取用户Token
     * @return
     */
    public String getHttpToken() {
        return preferencesUtil.getPreference().getString("HTTP_TOKEN", "");
    }

    /**
     * 保存用户Token
     * @param token
     */
    public void setHttpToken(String token) {
        preferencesUtil.getPreference().edit().putString("HTTP_TOKEN", token).commit();
    }

    public int getFreeProfType() {
        return preferencesUtil.getPreference().getInt("PROF_FREE", 0);
    }

    public void setFreeProfType(int profType) {
        preferencesUtil.getPreference().edit().putInt("PROF_FREE", profType).commit();
    }

    /**
     * 获取UserManager的用户信息
     * @return
     */
    public UserInfoVO getUser() {
        // Loaded at most once per cached null; after setUser(null) the next call reloads from
        // storage and falls back to a new UserInfoVO, so this never returns null.
        if (user == null) {
            user = preferencesUtil.getObject("SAVE_USER_INFO", UserInfoVO.class);
            if (user == null) {
                user = new UserInfoVO();
            }
        }
        return user;
    }

    /**
     * 设置UserManager的用户信息
     * @param user
     */
    public void setUser(UserInfoVO user) {
        // Saves first and then replaces the cache; null is accepted and is how clearUser wipes the
        // user.
        preferencesUtil.saveObject("SAVE_USER_INFO", user);
        this.user = user;
    }

    /**
     * 销毁UserManager
     */
    public static void clear() {
        // The next getInstanse builds a new instance whose user and base-data fields start empty.
        userInstance = null;
    }

    /**
     * 清空UserManager的用户信息
     */
    public static void clearUser ()
    {
        // Goes through getInstanse, so it creates an instance first if none exists.
        UserManager.getInstanse().setUser(null);
    }
}
