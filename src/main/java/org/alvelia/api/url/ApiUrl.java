/*
 * Collects the server base addresses as string constants. APP_URL selects which one the app uses
 * by aliasing one of the office constants, so switching servers means repointing it.
 */
package org.alvelia.api.url;

public class ApiUrl {

    public static final String  OFFICE_URL1 = "http://192.168.2.105:8011/ietl.mobile.web/";
    public static final String OFFICE_URL2 = "http://203.0.113.1:8011/ietlMobile/";
    public static final String OFFICE_URL = "http://203.0.113.2:8055/ietl.mobile.web-1.0/";

    /**
     * Aliases an existing constant rather than holding its own address, so it always equals
     * whichever constant is named here.
     */
    public static final String APP_URL = OFFICE_URL2;

    public static final String BASE_URL_TEST = "http://192.168.2.129:8088/ietl.mobile.web/";
    public static final String BASE_URL_TEST1 = "http://192.168.2.191:6886/ietl.mobile.web/";
    public static final String BASE_URL_TEST2 = "http://192.168.2.200:8080/ietl.mobile.web/";
}
