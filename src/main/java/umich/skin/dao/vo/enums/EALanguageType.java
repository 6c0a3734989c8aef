package umich.skin.dao.vo.enums;

/**
 * 语言类型枚举【服务端】
 */
public class EALanguageType {

	/** 中文 */
	public static final String CHINIESE = "zh_CN";
	/** 英文 */
	public static final String ENGLISH = "en";
	/** 日语 */
	public static final String JAPANESE = "ja";
}
