/*
 * Holds fixed two-digit string codes for client operating systems, along with device and skin type
 * codes.
 */
package umich.skin.dao.vo.enums;

/**
 * 系统类型枚举
 */
public class EAOSType {

	/** ios系统 */
	public static final String IOS = "01";

	/** android系统 */
	public static final String Android = "02";
	/** WindowsPhone系统 微软 */
	public static final String WindowsPhone = "03";
	/** 未知 */
	public static final String UnKnown = "04";
	/**
	 * Mobile shares the text "01" with IOS, so the code alone cannot tell them apart.
	 */
	public static final String Mobile = "01";
	public static final String COMTYPE_SKIN = "19";

}
