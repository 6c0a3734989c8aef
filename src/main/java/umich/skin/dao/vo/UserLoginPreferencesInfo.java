/*
 * Holder for stored login details: user name, password, session id, display title and the remember
 * flag, each with a plain getter and setter and no checks.
 */
package umich.skin.dao.vo;

/**
 * 保存在 SharedPreferences 中的登录信息
 */
public class UserLoginPreferencesInfo {

	private String userName;
	private String password;
	/**
	 * Null until set, like the other strings; rember defaults to false.
	 */
	private String sessionId;
	private String title;
	/** 是否记住密码 */
	private boolean rember;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isRember() {
		return rember;
	}

	public void setRember(boolean rember) {
		this.rember = rember;
	}
}
