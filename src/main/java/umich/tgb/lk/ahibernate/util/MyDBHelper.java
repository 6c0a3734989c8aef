/*
 * Derives every SQL statement from the entity annotations: tableName reads @Table,
 * columnDefinition turns each @Column field into a column type, and createTable, dropTable and
 * addColumns build on these. The four class arrays are fixed at construction and must be non-null,
 * since each is walked with a for-each loop.
 */
package umich.tgb.lk.ahibernate.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import umich.tgb.lk.ahibernate.annotation.Column;
import umich.tgb.lk.ahibernate.annotation.Id;
import umich.tgb.lk.ahibernate.annotation.Table;

/**
 * 按实体类注解建表的数据库帮助类。
 * 创建时建立 createClazz 的表并插入基础数据；升级时重建 modifyClazz 的表并重新插入其基础数据，
 * 为 updateClazz 的表补上新增的列，删除 dropClazz 的表，再建立 createClazz 中缺少的表。
 */
public class MyDBHelper extends SQLiteOpenHelper {

	private final Class<?>[] createClazz;
	private final Class<?>[] modifyClazz;
	private final Class<?>[] updateClazz;
	private final Class<?>[] dropClazz;

	public MyDBHelper(Context context, String dbPath, CursorFactory factory, int version,
			Class<?>[] createClazz, Class<?>[] modifyClazz, Class<?>[] updateClazz, Class<?>[] dropClazz) {
		super(context, dbPath, factory, version);
		this.createClazz = createClazz;
		this.modifyClazz = modifyClazz;
		this.updateClazz = updateClazz;
		this.dropClazz = dropClazz;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (Class<?> clazz : createClazz) {
			createTable(db, clazz);
		}
		// Runs after all tables exist, so an override can insert into any of them.
		insertInitData(db, createClazz);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		for (Class<?> clazz : modifyClazz) {
			// Dropping before recreating discards the existing rows, which is why the base data
			// for these classes is inserted again right after.
			dropTable(db, clazz);
			createTable(db, clazz);
		}
		insertInitData(db, modifyClazz);
		for (Class<?> clazz : updateClazz) {
			addColumns(db, clazz);
		}
		for (Class<?> clazz : dropClazz) {
			dropTable(db, clazz);
		}
		// CREATE TABLE IF NOT EXISTS leaves existing tables alone, so this step only adds tables
		// from createClazz that are not yet present, including any just dropped above.
		for (Class<?> clazz : createClazz) {
			createTable(db, clazz);
		}
	}

	/**
	 * 插入基础数据，由子类提供
	 * @param db SQLiteDatabase
	 * @param modifyClazz 需要插入基础数据的实体类
	 */
	public void insertInitData(SQLiteDatabase db, Class<?>[] modifyClazz) {
	}

	private static String tableName(Class<?> clazz) {
		return clazz.getAnnotation(Table.class).name();
	}

	private static String columnDefinition(Field field) {
		Column column = field.getAnnotation(Column.class);
		// An @Id field becomes INTEGER PRIMARY KEY AUTOINCREMENT, whatever its Java type.
		if (field.isAnnotationPresent(Id.class)) {
			return column.name() + " INTEGER PRIMARY KEY AUTOINCREMENT";
		}
		Class<?> type = field.getType();
		// Only primitive int, long and boolean map to INTEGER; boxed Integer, Long or Boolean fall
		// through to text. For example, length 50 gives title VARCHAR(50), and length 0 gives
		// title TEXT.
		boolean integer = type == int.class || type == long.class || type == boolean.class;
		return column.name() + (integer ? " INTEGER"
				: column.length() > 0 ? " VARCHAR(" + column.length() + ")" : " TEXT");
	}

	private static void createTable(SQLiteDatabase db, Class<?> clazz) {
		// IF NOT EXISTS means a table whose class has gained fields is not changed here;
		// addColumns handles that case.
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableName(clazz) + " (");
		String separator = "";
		for (Field field : clazz.getDeclaredFields()) {
			if (field.isAnnotationPresent(Column.class)) {
				sql.append(separator).append(columnDefinition(field));
				separator = ", ";
			}
		}
		db.execSQL(sql.append(")").toString());
	}

	private static void dropTable(SQLiteDatabase db, Class<?> clazz) {
		db.execSQL("DROP TABLE IF EXISTS " + tableName(clazz));
	}

	private static void addColumns(SQLiteDatabase db, Class<?> clazz) {
		createTable(db, clazz);
		// LIMIT 0 returns no rows but still reports the column names, which is all this read
		// needs.
		Cursor cursor = db.rawQuery("SELECT * FROM " + tableName(clazz) + " LIMIT 0", null);
		List<String> present = Arrays.asList(cursor.getColumnNames());
		cursor.close();
		for (Field field : clazz.getDeclaredFields()) {
			// Only columns not yet in the table are added; columns removed from the class stay in
			// the table.
			if (field.isAnnotationPresent(Column.class) && !present.contains(field.getAnnotation(Column.class).name())) {
				db.execSQL("ALTER TABLE " + tableName(clazz) + " ADD COLUMN " + columnDefinition(field));
			}
		}
	}
}
