/*
 * Maps one annotated entity class to one SQLite table by reflection. The constructor collects the
 * @Column fields once. Writes turn an entity into ContentValues through toValues, and reads turn a
 * cursor into new entities through toList, matching columns by name.
 */
package umich.tgb.lk.ahibernate.dao.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import umich.tgb.lk.ahibernate.annotation.Column;
import umich.tgb.lk.ahibernate.annotation.Id;
import umich.tgb.lk.ahibernate.annotation.Table;
import umich.tgb.lk.ahibernate.dao.BaseDao;

/**
 * 通用DAO实现：按 @Table、@Column、@Id 注解把实体类映射到表，每次调用打开并关闭数据库。
 */
public class BaseDaoImpl<T> implements BaseDao<T> {

	private final SQLiteOpenHelper dbHelper;
	private final Class<T> clazz;
	private final String tableName;
	private final List<Field> columns = new ArrayList<Field>();
	private Field idField;

	public BaseDaoImpl(SQLiteOpenHelper dbHelper, Class<T> clazz) {
		this.dbHelper = dbHelper;
		this.clazz = clazz;
		// clazz must carry @Table, or getAnnotation returns null and name() throws.
		this.tableName = clazz.getAnnotation(Table.class).name();
		// Only fields declared on clazz itself are mapped; inherited fields are not scanned.
		for (Field field : clazz.getDeclaredFields()) {
			if (field.isAnnotationPresent(Column.class)) {
				field.setAccessible(true);
				columns.add(field);
				// @Id counts only together with @Column; update(entity) and delete need such a
				// field, and with none, idField stays null and both throw.
				if (field.isAnnotationPresent(Id.class)) {
					idField = field;
				}
			}
		}
	}

	private static String columnName(Field field) {
		return field.getAnnotation(Column.class).name();
	}

	/** 除自增主键外的所有列的值 */
	private ContentValues toValues(T entity) {
		ContentValues values = new ContentValues();
		try {
			for (Field field : columns) {
				// The id is left out so that SQLite assigns it on insert and updates never rewrite
				// it.
				if (field == idField) {
					continue;
				}
				// Field.get boxes primitives, so int fields hit the Integer branch; a long such as
				// 5L falls to the last branch and is stored as the text 5.
				Object value = field.get(entity);
				if (value == null) {
					// A null field becomes SQL NULL, so an update overwrites the stored value with
					// NULL.
					values.putNull(columnName(field));
				} else if (value instanceof Integer) {
					values.put(columnName(field), (Integer) value);
				} else if (value instanceof Boolean) {
					values.put(columnName(field), ((Boolean) value) ? 1 : 0);
				} else {
					values.put(columnName(field), value.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	private List<T> toList(Cursor cursor) {
		List<T> list = new ArrayList<T>();
		try {
			while (cursor.moveToNext()) {
				T entity = clazz.newInstance();
				for (Field field : columns) {
					int index = cursor.getColumnIndex(columnName(field));
					// Columns absent from the cursor, or NULL in the row, leave the field at its
					// default, so a query for a subset of columns still maps.
					if (index < 0 || cursor.isNull(index)) {
						continue;
					}
					Class<?> type = field.getType();
					if (type == int.class || type == Integer.class) {
						// The value is read as a double and cast, so a stored 7 gives 7 and a
						// stored 2.9 is cut to 2.
						field.set(entity, (int) cursor.getDouble(index));
					} else if (type == long.class || type == Long.class) {
						field.set(entity, cursor.getLong(index));
					} else if (type == boolean.class || type == Boolean.class) {
						// Any non-zero integer reads as true, matching the 1 or 0 that toValues
						// writes.
						field.set(entity, cursor.getInt(index) != 0);
					} else {
						// Other field types get a String; a field that can't take one makes set
						// throw, and the error is rethrown as IllegalStateException.
						field.set(entity, cursor.getString(index));
					}
				}
				list.add(entity);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		} finally {
			cursor.close();
		}
		return list;
	}

	@Override
	public long insert(T entity) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			return db.insert(tableName, null, toValues(entity));
		} finally {
			db.close();
		}
	}

	@Override
	public void update(T entity) {
		try {
			// An id of 7 is bound as the string "7" to the id column's =? test, so exactly that
			// row is matched.
			update(entity, null, columnName(idField) + "=?", new String[] { "" + idField.get(entity) });
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void update(T entity, String[] columns, String whereClause, String[] whereArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			db.update(tableName, toValues(entity), whereClause, whereArgs);
		} finally {
			db.close();
		}
	}

	@Override
	public void delete(int id) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			db.delete(tableName, columnName(idField) + "=?", new String[] { "" + id });
		} finally {
			db.close();
		}
	}

	@Override
	public List<T> find(String[] columns, String selection, String[] selectionArgs,
			String groupBy, String having, String orderBy, String limit) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		try {
			// toList reads the whole cursor before finally closes the database, so the returned
			// list stays usable after the close.
			return toList(db.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy, limit));
		} finally {
			db.close();
		}
	}

	@Override
	public T findFirst(String[] columns, String selection, String[] selectionArgs,
			String groupBy, String having, String orderBy, String limit) {
		List<T> list = find(columns, selection, selectionArgs, groupBy, having, orderBy, limit);
		// Loads every matching row and keeps the first, or returns null when nothing matches; a
		// limit of "1" avoids loading the rest.
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public T getByColumn(String[] columns, String[] values, Class<T> clazz) {
		StringBuilder where = new StringBuilder();
		// Columns {name, age} give name=? AND age=?, with values bound by position; column names
		// go into the SQL as text, so they must be real column names.
		for (String column : columns) {
			where.append(where.length() == 0 ? "" : " AND ").append(column).append("=?");
		}
		return findFirst(null, where.toString(), values, null, null, null, null);
	}

	@Override
	public List<T> rawQuery(String sql, String[] selectionArgs) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		try {
			return toList(db.rawQuery(sql, selectionArgs));
		} finally {
			db.close();
		}
	}
}
