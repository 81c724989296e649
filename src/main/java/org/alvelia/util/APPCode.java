/*
 * Shared application constants: intent and preference keys, paging size, result codes,
 * network-type codes and request codes, plus one mutable static network state.
 */
package org.alvelia.util;

public class APPCode {
    //FragmentActivity fragment 索引key
    public static final String FRAGMENT_INDEX = "fragment_index";
    /**
     * Page size of 10 items.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Result status codes: 1 for success and 0 for failure.
     */
    public static final int SUCCESS_CODE = 1;
    public static final int FAIL_CODE = 0;
    public static final String APP_BASE_DATA = "APP_BASE_DATA";
    public static final String SEARCH_HISTORY = "search_history";
    //网络状态
    public static int NET_WORK_STATE = -1;
    /**
     * Network type codes run from 0 to 5, so the -1 starting value of NET_WORK_STATE above matches
     * none of them.
     */
    public static final int NETWORN_NONE = 0;
    public static final int NETWORN_WIFI = 1;
    public static final int NETWORN_2G = 2;
    public static final int NETWORN_3G = 3;
    public static final int NETWORN_4G = 4;
    public static final int NETWORN_MOBILE = 5;
    //本地配置key
    public static final String LOCAL_SETTING = "LOCAL_SETTING";
    public static final String PROF_FREE = "PROF_FREE";
    // Preference_user
    public static final String PERFERENCE_SAVE_USER = "SAVE_USER_INFO";
    public static final String LAST_USER_NAME = "LAST_USER_NAME";
    public static final String LAST_USER_PSWD = "LAST_USER_PSWD";
    // Http_Inferfaces
    public static final String HTTP_TOKEN = "HTTP_TOKEN";
    public static final String COOKIE = "cookie";
    public static final String HTTP_USER_NAME = "HTTP_USER_NAME";
    // 电话权限
    public static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * 0x10 (16) differs from the call-phone permission code 1, so results of the two requests can
     * be told apart.
     */
    public static final int TAKE_PHONE_REQUEST_CODE = 0x10;

}
