/*
 * Declares the operations over one entity type T: an insert that returns a long, an update by
 * entity or by where clause, a delete by int id, and reads built from query parts or from raw SQL.
 */
package umich.tgb.lk.ahibernate.dao;

import java.util.List;

/**
 * 基于注解实体类的通用DAO
 */
public interface BaseDao<T> {

	long insert(T entity);

	void update(T entity);

	void update(T entity, String[] columns, String whereClause, String[] whereArgs);

	void delete(int id);

	List<T> find(String[] columns, String selection, String[] selectionArgs,
			String groupBy, String having, String orderBy, String limit);

	T findFirst(String[] columns, String selection, String[] selectionArgs,
			String groupBy, String having, String orderBy, String limit);

	T getByColumn(String[] columns, String[] values, Class<T> clazz);

	List<T> rawQuery(String sql, String[] selectionArgs);
}
