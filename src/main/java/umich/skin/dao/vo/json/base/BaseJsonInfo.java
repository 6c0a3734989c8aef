/*
 * Empty Serializable root that JSON classes here, such as AbstractJsonInfo, extend; it declares no
 * fields.
 */
package umich.skin.dao.vo.json.base;

import java.io.Serializable;

public abstract class BaseJsonInfo implements Serializable {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;
}
