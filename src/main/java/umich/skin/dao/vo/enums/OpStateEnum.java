/*
 * Maps a server opstate string to SUCCESS for "0" and to ERR for anything else.
 */
package umich.skin.dao.vo.enums;

/**
 * 服务端返回的操作状态
 */
public enum OpStateEnum {
	SUCCESS("0"), ERR("1");

	private final String value;

	OpStateEnum(String value) {
		this.value = value;
	}

	/**
	 * 根据服务端的 opstate 取得状态，不认识的值视为失败
	 */
	public static OpStateEnum fromValue(String opstate) {
		// equals is called on the constant, so a null opstate gives ERR instead of an exception.
		return SUCCESS.value.equals(opstate) ? SUCCESS : ERR;
	}
}
