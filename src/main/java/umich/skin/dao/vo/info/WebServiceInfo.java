package umich.skin.dao.vo.info;

/**
 * 服务端信息，应用中只作为字段类型出现
 */
public class WebServiceInfo {
}
