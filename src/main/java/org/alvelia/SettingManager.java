/*
 * Lazily creates one shared SettingManager that reads a LocalSetting from PreferencesUtil under
 * "LOCAL_SETTING" and writes it back through setLocalSetting. getLocalSetting reads storage again
 * on each call and falls back to a new LocalSetting when getObject returns null. The preferences
 * helper is built from OriginalityApplication.getContext, so the first getInstanse has to come
 * after Application.onCreate.
 */
package org.alvelia;

import org.alvelia.util.LocalSetting;
import org.alvelia.util.LogUtil;
import org.alvelia.util.PreferencesUtil;

public class SettingManager {
    public static SettingManager settingInstance;
    private LocalSetting setting;
    private PreferencesUtil preferencesUtil = new PreferencesUtil(OriginalityApplication.getContext());

    /**
     * SettingManager获取实例方法
     */
    public static SettingManager getInstanse() {
        if (settingInstance == null) {
            settingInstance = new SettingManager(); // 实例化SettingManager
        }
        return settingInstance;
    }

    /**
     * 初始化SettingManager
     */
    public SettingManager() {
        setting = getLocalSetting();
    }

    /**
     * 获取本地设置
     */
    public LocalSetting getLocalSetting() {
        setting = preferencesUtil.getObject("LOCAL_SETTING", LocalSetting.class);
        if (setting == null) {
            setting = new LocalSetting();
        }
        return setting;
    }

    /**
     * 保存本地设置
     */
    public void setLocalSetting(LocalSetting setting) {
        preferencesUtil.saveObject("LOCAL_SETTING", setting);
        LogUtil.logI("LOCAL_SETTING 设置");
        this.setting = setting;
    }

    /**
     * 销毁UserManager实例
     */
    public static void clear() {
        // Sets UserManager.userInstance to null so the next UserManager.getInstanse creates a new
        // one; settingInstance is left as it is.
        UserManager.userInstance = null;
    }

    /*
        清空本地保存配置信息
     */
    public static void clearSetting ()
    {
        // Stores null through saveObject and sets the cached field to null; a later
        // getLocalSetting returns a new LocalSetting if getObject then yields null.
        SettingManager.getInstanse().setLocalSetting(null);
    }
}
