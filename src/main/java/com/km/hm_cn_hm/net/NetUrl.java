package com.km.hm_cn_hm.net;

import com.lannotia.lannotia360.utils.BaseConstants;

/**
 * 手表平台接口地址（String.format 格式，参数都用 %s）
 */
public class NetUrl {

    /** 手表平台地址，与 App 的其他服务同一设置 */
    public static final String BASE = BaseConstants.SERVER_URL + "device/";

    /** 登录：账号，密码 */
    public static final String GET_LOGIN = BASE + "member/login/%s/%s?_type=json";
    /** 注册：发送验证码：账号 */
    public static final String GET_REGIST = BASE + "member/regist/%s?_type=json";
    /** 注册：重发验证码：账号 */
    public static final String GET_RE_REGIST = BASE + "member/reRegist/%s?_type=json";
    /** 注册：完成：账号，验证码，密码 */
    public static final String GET_COMREGIST = BASE + "member/comRegist/%s/%s/%s?_type=json";
    /** 忘记密码：发送验证码：账号 */
    public static final String GET_FORGET = BASE + "member/forget/%s?_type=json";
    /** 忘记密码：重设密码：账号，验证码，新密码 */
    public static final String GET_RESET_PWD = BASE + "member/resetPwd/%s/%s/%s?_type=json";
    /** 绑定推送别名：账号 */
    public static final String GET_ADD_JPUSH = BASE + "member/addJpush/%s?_type=json";
    /** 账号绑定的手表：账号 */
    public static final String GET_BIND_DEVICE = BASE + "member/getbindDevice/%s?_type=json";
    /** 立即测心率：账号，imei */
    public static final String GET_HEART_RETE = BASE + "immediate/heartRate/%s/%s?_type=json";
    /** 一类提醒：imei，类型（1 吃药，2 复诊，4 自定义） */
    public static final String GET_REMIND = BASE + "member/remind/%s/%s?_type=json";
    /** 修改提醒：imei，序号，类型 */
    public static final String POST_UPDATE_ALARM = BASE + "member/updateRemind/%s/%s/%s?_type=json";
    /** 实名认证 */
    public static final String POST_USER_IDENTIFY = BASE + "member/identify?_type=json";
    /** 手表头像：账号，imei */
    public static final String DEVICE_PORTRAIT_URL = BASE + "member/portrait/%s/%s";

    // ---- 健康数据（acty.Health）：每项返回 {list}，新的在前 ----
    /** 血压：imei，条数 */
    public static final String GET_BLOOD_PRESSURE = BASE + "health/bloodPressure/%s/%s?_type=json";
    /** 血糖（mg/dL）：imei，条数 */
    public static final String GET_BLOOD_GLUCOSE = BASE + "health/bloodGlucose/%s/%s?_type=json";
    /** 心率：imei，条数 */
    public static final String GET_HEART_RATE_DATA = BASE + "health/heartRate/%s/%s?_type=json";
    /** 血氧：imei，条数 */
    public static final String GET_BLOOD_OXYGEN = BASE + "health/bloodOxygen/%s/%s?_type=json";
    /** 计步（每天一条）：imei，天数 */
    public static final String GET_STEP = BASE + "health/step/%s/%s?_type=json";
    /** 最近一次睡眠：imei；没有记录时为空对象 */
    public static final String GET_SLEEP = BASE + "health/sleep/%s?_type=json";
}
