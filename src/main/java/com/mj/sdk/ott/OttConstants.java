/*
 * Shared constants for an OTT web service: endpoint URLs, an exit action name, event code strings,
 * two menu keys and two boxed Integer limits. Most endpoints are built by appending a path to
 * OTT_BASE_URL.
 */
package com.mj.sdk.ott;

public class OttConstants {
    /**
     * AUTHORITY, PRODUCT and USER are full literals, so changing OTT_BASE_URL leaves these three
     * unchanged.
     */
    public final static String AUTHORITY = "http://www.learning-portal.example/ott/auth";
    public final static String PRODUCT = "http://www.learning-portal.example/ott/product";
    public final static String USER = "http://www.learning-portal.example/ott/user/u";
    public final static String OTT_BASE_URL = "http://www.learning-portal.example/ott";
    public final static String COURSE_URL = OTT_BASE_URL + "/topics/course";
    public final static String USER_VIDEO_URL = OTT_BASE_URL + "/user/video";
    public final static String EXIT_ACTION = "OTT_EXIT";
    public final static String CONFIG_URL = OTT_BASE_URL + "/config";  // 配置接口
    public final static String TOPICS_URL = OTT_BASE_URL + "/topics";  // 专题接口
    public final static String ZT_GROUP_URL = OTT_BASE_URL + "/topics/ztgroup";  // 专题组接口
    public final static String ACT_URL = OTT_BASE_URL + "/act";  // 活动接口
    /**
     * Same as ACT_URL except for the trailing slash, so a path segment can be appended directly.
     */
    public final static String ACT_PATH_URL = OTT_BASE_URL + "/act/";  // 活动接口
    public final static String VIDEO_URL = OTT_BASE_URL + "/video";  // 视频接口
    public final static String LOGS_URL = OTT_BASE_URL + "/logs";  // 日志接口

    public final static String EVENT_CODE_11001100 = "11001100";
    public final static String EVENT_CODE_11001101 = "11001101";
    public final static String EVENT_CODE_11001102 = "11001102";
    public final static String EVENT_CODE_11001103 = "11001103";
    public final static String EVENT_CODE_11001105 = "11001105";

    public static final String HOME_HEAD_MENU_KEY = "V2_HOME_HEAD_MENU";
    public static final String ZT_LIST_MENU_KEY = "ZT_LIST_MENU";


    /**
     * These are Integer objects, so comparing them with == against another Integer compares
     * references, not values.
     */
    public static final Integer DEFAULT_LIMIT = 1000;
    public static final Integer LIMIT_MAX = 10001;
}
