package umich.skin.dao.vo.json.user;

import umich.skin.dao.vo.json.base.AbstractJsonRetInfo;

/**
 * 修改用户信息返回.
 */
public class JsonModifyUserRetInfo extends AbstractJsonRetInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

}
