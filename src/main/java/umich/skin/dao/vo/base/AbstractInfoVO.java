/*
 * Empty abstract Serializable base holding only a serial version constant.
 */
package umich.skin.dao.vo.base;

import java.io.Serializable;

/**
 * 信息公共抽象类
 */
public abstract class AbstractInfoVO implements Serializable {

	private static final long serialVersionUID = 1L;

	
}
