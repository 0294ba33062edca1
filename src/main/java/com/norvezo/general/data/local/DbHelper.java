/*
 * Opens video.db at schema version 1 through one helper, created on first use and recreated when
 * the application object changes. onCreate builds six tables by reflection from annotated bean
 * classes and four fixed tables that other DAOs use by name. The generic insert, query, update and
 * delete all take their table from @Table, and insert and query walk the same list of @Column
 * fields. onUpgrade does nothing, so raising the version number would leave existing tables as
 * they are.
 */
package com.norvezo.general.data.local;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvezo.general.data.local.annotation.Check;
import com.norvezo.general.data.local.annotation.Column;
import com.norvezo.general.data.local.annotation.Id;
import com.norvezo.general.data.local.annotation.NotNull;
import com.norvezo.general.data.local.annotation.Table;
import com.norvezo.general.data.local.annotation.Unique;
import com.norvezo.general.entity.table.SearchHistoryEntity;
import com.norvezo.general.entity.table.SpecialCollectionEntry;
import com.norvezo.general.entity.table.VideoCollectionEntry;
import com.norvezo.general.entity.table.VideoDownloadEntity;
import com.norvezo.general.entity.table.VideoLookHistoryEntry;
import com.norvezo.general.entity.table.VideoSkipEntry;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * The app's SQLite database. Tables come from the @Table/@Column beans in entity.table; a row maps
 * to a bean field by field.
 */
public class DbHelper extends SQLiteOpenHelper {
    private static DbHelper instance;
    /**
     * Kept only so getInstance can tell whether the application object has changed.
     */
    private final Application application;

    private DbHelper(Application application) {
        // A null factory gives default cursors; the version passed here is what onUpgrade compares
        // against.
        super(application, "video.db", null, 1);
        this.application = application;
    }

    public static synchronized DbHelper getInstance() {
        // Compared by reference: a different application object gets a fresh helper over the same
        // file.
        if (instance == null || instance.application != BaseApplication.getInstance()) {
            instance = new DbHelper(BaseApplication.getInstance());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each listed class must carry @Table and at least one @Column, or tableName throws
        // NullPointerException and the CREATE TABLE is malformed.
        for (Class<?> type : new Class<?>[]{SearchHistoryEntity.class, SpecialCollectionEntry.class, VideoCollectionEntry.class,
                VideoDownloadEntity.class, VideoLookHistoryEntry.class, VideoSkipEntry.class}) {
            db.execSQL(createSql(type));
        }
        // slot as primary key is what makes AdNumShowDao's CONFLICT_IGNORE seeding and its
        // per-slot updates work.
        db.execSQL("CREATE TABLE ad_num_show (slot INTEGER PRIMARY KEY, num INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE video_ad_look (vid TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE video_share (id INTEGER PRIMARY KEY)");
        db.execSQL("CREATE TABLE video_stay_time (id INTEGER PRIMARY KEY, stay_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static String createSql(Class<?> type) {
        // Example: a field int id with @Column(name="id") and @Id, plus String title with
        // @Column(name="title", length=32) and @NotNull, gives CREATE TABLE t (id INTEGER PRIMARY
        // KEY, title TEXT(32) NOT NULL).
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(tableName(type)).append(" (");
        String separator = "";
        for (Field field : columns(type)) {
            Column column = field.getAnnotation(Column.class);
            // The separator is empty before the first column and ", " after, so the list carries
            // no leading comma.
            sql.append(separator).append(column.name()).append(' ').append(columnType(field, column));
            if (field.isAnnotationPresent(Id.class)) {
                sql.append(" PRIMARY KEY");
            }
            if (field.isAnnotationPresent(NotNull.class)) {
                sql.append(" NOT NULL");
            }
            if (field.isAnnotationPresent(Unique.class)) {
                sql.append(" UNIQUE");
            }
            if (field.isAnnotationPresent(Check.class)) {
                // The check expression is copied into the SQL as written.
                sql.append(" CHECK (").append(field.getAnnotation(Check.class).value()).append(')');
            }
            separator = ", ";
        }
        return sql.append(')').toString();
    }

    /**
     * A row with the same primary key is replaced.
     */
    public long insert(Object bean) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(bean.getClass())) {
                String name = field.getAnnotation(Column.class).name();
                // Fields were made accessible in columns, so private fields can be read.
                Object value = field.get(bean);
                if (value == null) {
                    values.putNull(name);
                } else {
                    // Every value goes in as its string; the column's SQLite type affinity turns
                    // "5" back into an integer in an INTEGER column.
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // REPLACE deletes any row that collides on the primary key or a UNIQUE column before
        // inserting; the result is the new row id, or -1.
        return getWritableDatabase().insertWithOnConflict(tableName(bean.getClass()), null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public <T> ArrayList<T> query(Class<T> type, String selection, String orderBy, String... args) {
        ArrayList<T> list = new ArrayList<>();
        // A null column array selects all columns; a null orderBy leaves the row order
        // unspecified.
        try (Cursor cursor = getReadableDatabase().query(tableName(type), null, selection, args, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                // Each bean class needs a no-argument constructor; without one the exception is
                // wrapped and thrown as IllegalStateException.
                T bean = type.getDeclaredConstructor().newInstance();
                for (Field field : columns(type)) {
                    // A @Column name with no matching table column throws
                    // IllegalArgumentException.
                    int index = cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name());
                    Class<?> fieldType = field.getType();
                    if (cursor.isNull(index)) {
                        // A NULL column leaves the field at whatever value the constructor gave
                        // it.
                        continue;
                    } else if (fieldType == int.class) {
                        field.setInt(bean, cursor.getInt(index));
                    } else if (fieldType == long.class) {
                        field.setLong(bean, cursor.getLong(index));
                    } else {
                        // Fields that are neither int nor long receive the column as a String, so
                        // they must be String-typed.
                        field.set(bean, cursor.getString(index));
                    }
                }
                list.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    public int update(Class<?> type, ContentValues values, String selection, String... args) {
        // A null selection updates every row of the table; the result is the number of rows
        // changed.
        return getWritableDatabase().update(tableName(type), values, selection, args);
    }

    public int delete(Class<?> type, String selection, String... args) {
        // A null selection deletes every row; the result is the number of rows deleted.
        return getWritableDatabase().delete(tableName(type), selection, args);
    }

    private static String tableName(Class<?> type) {
        // A class without @Table makes getAnnotation return null, and this throws
        // NullPointerException.
        return type.getAnnotation(Table.class).name();
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        // getDeclaredFields returns only the class's own fields, not inherited ones, in no
        // specified order, and the CREATE TABLE column order follows it.
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String columnType(Field field, Column column) {
        String type = column.type();
        // An empty type means inferred: int and long become INTEGER, and every other field type
        // becomes TEXT.
        if (type.isEmpty()) {
            Class<?> fieldType = field.getType();
            type = fieldType == int.class || fieldType == long.class ? "INTEGER" : "TEXT";
        }
        // A positive length is appended, as in TEXT(32); SQLite ignores the number, so it sets no
        // size limit.
        return column.length() > 0 ? type + "(" + column.length() + ")" : type;
    }
}
