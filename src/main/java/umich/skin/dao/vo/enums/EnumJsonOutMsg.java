/*
 * Lists the result codes the interface returns, with each constant carrying one code string.
 * "0000" means success. Error codes are four digits counting down from "9999" to "9962", and the
 * last three constants carry the HTTP-style codes "404", "400" and "500". Each constant shown here
 * has a distinct code.
 */
package umich.skin.dao.vo.enums;

/**
 * 接口返回信息
 */
public enum EnumJsonOutMsg {

	/** 成功 */
	SUCCESS("0000"),
	/** 系统错误 */
	SYSTEM_ERR("9999"),
	/** 参数错误 */
	PARAMETER_ERR("9998"),
	/** 用户不存在 */
	USER_NOT_EXIST("9997"),
	/** 专题不存在 */
	SUBJECT_NOT_EXIST("9996"),
	/** 条例不存在 */
	TOPIC_NOT_EXIST("9995"),
	/** 已经存在 */
    THERE_ARE_EXIST("9994"),
    /** 密码错误 */
    USER_PASSWROD_ERR("9993"),
    /** 用户名已存在 */
    USER_EXIST("9992"),
    /** 原始密码错误 */
    USER_OLD_PASSWORD_ERR("9991"),
    /** 评论不存在 */
    REPLY_NOT_EXIST("9990"),
    /** 参数为空 - **/
    PHONE_OUT_NOT_EXIST("9989"),
    /** 短信验证码不存在 - **/
    CODE_NOT_EXIST("9988"),
    /** 短信验证码错误 - **/
    CODE_ERR("9987"),
    /** 无须更新 **/
    UPDATE_VERSION("9986"),
    
    /** 发送时间间隔不足 **/
    SEND_FAILURE_EXIST("9985"),
    
    NUMBER_LESS_EXIST("9984"),
    
    /**Json加密错误码**/
    JSON_ENCRYPTION_ERR("9983"),
    
    /** 意见反馈已存在 **/
    FEEDBACK_EXIST("9982"),
    
    LOGIN_EXIST("9981"),
    
    /** Json格式问题 **/
    JSON_FORMAT("9980"),
    JSON_NULL("9979"),
    
    /**客户端发这个判断是否需要更新**/
    UPDATE_OS("9978"),
    
    SESSION_UNVALID("9977"),
    
    NO_USER_EXIST("9976"),
    
    DATA_TIME_ERR("9975"),
    //广播已存在
    BANNER_EXIST("9974"),
    //添加专题时候图片出错
    TOPIC_PICTURE_ERR("9973"),
    //图片和视频都不存在
    TOPIC_SAVEPICTUREORVIDEO_ERR("9972"),
    //查看专题时候截图出错
    TOPIC_SAVEPICTURETHUMBNAIL_ERR("9971"),
    //评论的不存在
    CONTENT_NOT_EXIST("9970"),
    //参数不存在
    KEY_NOT_EXIST("9969"),
    //位置错误
    SKIN_POSITION_NOT_EXIST("9968"),
    //时间错误
    SKIN_WHEN_NOT_EXIST("9967"),
    //地区错误
    SKIN_AREA_NOT_EXIST("9966"),
    //皮肤不存在
    SKIN_NOT_EXIST("9965"),
    UP_ARE_EXIST("9964"),
    UPDATE_NOT_EXIST("9963"),
    UPDATE_FAILURE("9962"),
    
    /** 更新失败**/
    UPDATE_SERVICE_ONE("404"),
	UPDATE_SERVICE_TWO("400"),
	UPDATE_SERVICE_THREE("500");

	private String code;

	/**
	 * The constructor runs once for each constant when the enum is loaded and stores the code
	 * without checking it.
	 */
	private EnumJsonOutMsg(String code) {
		this.code = code;
	}
	public void setValue(String v){
		this.code = v;
	}

	/**
	 * getCode and getValue read the same field, so either one gives the same code.
	 */
	public String getCode() {
		return code;
	}
	
	public String getValue(){
		return this.code;
	}
	

}
