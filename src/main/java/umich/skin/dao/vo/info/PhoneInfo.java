/*
 * Holds three device-identity strings for a phone on top of the shared AbstractInfoVO base; each
 * setter stores its argument as given, with no checks, so null or empty values pass through
 * unchanged.
 */
package umich.skin.dao.vo.info;

import umich.skin.dao.vo.base.AbstractInfoVO;

public class PhoneInfo extends AbstractInfoVO {

	private String mMacAddress;

	private String mImseCode;

	private String mPhoneNumber;

	public String getMacAddress() {
		return mMacAddress;
	}

	public void setMacAddress(String macAddress) {
		mMacAddress = macAddress;
	}

	public String getImseCode() {
		return mImseCode;
	}

	public void setImseCode(String imseCode) {
		mImseCode = imseCode;
	}

	public String getPhoneNumber() {
		return mPhoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		mPhoneNumber = phoneNumber;
	}
}
