/*
 * Holds constants shared across the app: the page size for paged requests, the privacy policy
 * address, the numeric work type codes and the temp image directory. The work type codes run from
 * 1 to 12 without gaps. SD_TEMP_FILE_PATH is computed once, when the class loads, from the
 * external storage root plus "/temp" with no trailing slash, so names appended to it must start
 * with "/".
 */
package com.torladex.shengfeng.business.util;

import android.os.Environment;

public class Constants {

    /*分页请求数量*/
    public final static int PAGE_NUM = 10;

    /*隐私协议*/
    public static final String PRIVACY_POLICY_URL = "http://policy-pages.example/privacy";

    /*工作动态类型*/
    public static final int WORK_TYPE_ENFORCE_LAW_LOG = 1;//执法日志
    public static final int WORK_TYPE_ENFORCE_LAW_CASE = 2;//执法案例
    public static final int WORK_TYPE_ENFORCE_LAW_EXPERTS = 3;//执法专家
    public static final int WORK_TYPE_ENFORCE_LAW_EQUIPMENT = 4;//执法装备
    public static final int WORK_TYPE_ENFORCE_LAW_TEAM = 5;//执法团队
    public static final int WORK_TYPE_ENFORCE_LAW_ANALYSIS = 6;//执法解析
    public static final int WORK_TYPE_LAW = 7;//法律
    public static final int WORK_TYPE_WORK_DYNAMICS = 8;//工作动态
    public static final int WORK_TYPE_PERSONNEL_DYNAMICS = 9;//人员动态
    public static final int WORK_TYPE_VIDEO_SURVEILLANCE = 10;//视频监控
    public static final int WORK_TYPE_VIDEOCONFERENCING = 11;//视频会议
    public static final int WORK_TYPE_MORE = 12;//更多


    /*temp图片存储位置*/
    public static final String SD_TEMP_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/temp";//SD卡上存放临时文件的路径
}
