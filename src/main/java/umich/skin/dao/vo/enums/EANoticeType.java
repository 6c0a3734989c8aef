package umich.skin.dao.vo.enums;

/**
 * 封装了通知说明类型
 */
public class EANoticeType {
    /**
     * #通知
     */
	public static final int NOTICE=1;
	/**
	 * #系统消息
	 */
	public static final int SYSTEM=2;
	/**
	 * #男
	 */
	public static final String MAN="M";
    /**
     * #女
     */
	public static final String WOMEN="F";
}
