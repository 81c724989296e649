package org.alvelia.util;

import java.util.regex.Pattern;

public class RegularUtil {

    /**
     * Eleven digits with first digit 1 and second digit 3 to 9: "13" plus nine digits matches,
     * "12" plus nine digits does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为11位手机号码
     */
    public static boolean isMobileNum(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
