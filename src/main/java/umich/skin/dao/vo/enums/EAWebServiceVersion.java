/*
 * Holds the current web service version string as a single constant.
 */
package umich.skin.dao.vo.enums;

/**
 * web服务版本
 */
public final class EAWebServiceVersion {

	public final static  String CURVERSION = "v1.3.1";
}
