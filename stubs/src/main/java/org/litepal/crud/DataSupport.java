// Stand-in for LitePal's DataSupport: a model is a row of a SQLite table named after its class, one column per stored field.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.Cursor;

import org.litepal.LitePal;
import org.litepal.crud.async.SaveExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataSupport {
    /** SQL column type of each field type that is stored; fields of other types are not. */
    private static final Map<Class<?>, String> TYPES = new HashMap<>();
    private static final Set<Class<?>> made = new HashSet<>();
    private static SQLiteDatabase madeIn;

    static {
        // LitePal stores short, char and Date fields, but they have no entry here, so this stub
        // silently leaves them out of the table and out of every read and write.
        for (Class<?> t : new Class<?>[]{int.class, Integer.class, long.class, Long.class, boolean.class, Boolean.class}) {
            TYPES.put(t, "integer");
        }
        for (Class<?> t : new Class<?>[]{float.class, Float.class, double.class, Double.class}) {
            TYPES.put(t, "real");
        }
        TYPES.put(String.class, "text");
    }

    /** Row id, 0 until saved. */
    private long baseObjId;
    /** Fields that updateAll writes even at their default value. */
    private final Set<String> toDefault = new HashSet<>();

    /** Inserts the row, or rewrites all its columns once saved; false if the database refuses. */
    public synchronized boolean save() {
        try {
            String table = table(getClass());
            ContentValues values = values(false);
            if (baseObjId > 0 && LitePal.getDatabase().update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = LitePal.getDatabase().insert(table, null, values);
            if (id == -1) {
                return false;
            }
            setId(this, id);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public SaveExecutor saveAsync() {
        return new SaveExecutor(this);
    }

    public synchronized int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = LitePal.getDatabase().delete(table(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
        setId(this, 0);
        return rows;
    }

    public UpdateOrDeleteExecutor deleteAsync() {
        return new UpdateOrDeleteExecutor(this);
    }

    /** Makes updateAll write this field at its default value too. */
    public void setToDefault(String fieldName) {
        toDefault.add(fieldName);
    }

    /** Writes the fields set away from their default (null, 0, false), and those set to default, onto every row matching the conditions. */
    public int updateAll(String... conditions) {
        ContentValues values = values(true);
        if (values.size() == 0) {
            return 0;
        }
        return LitePal.getDatabase().update(table(getClass()), values, clause(conditions), bindArgs(conditions));
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, new String[0], null, null);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePal.getDatabase().delete(table(modelClass), clause(conditions), bindArgs(conditions));
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    /** conditions[0] is the where clause with ? marks, the rest its values, bound as parameters. */
    static <T> List<T> query(Class<T> modelClass, String[] conditions, String order, String limit) {
        Cursor cursor = LitePal.getDatabase().query(table(modelClass), null, clause(conditions), bindArgs(conditions),
                null, null, order == null ? "id" : order, limit);
        List<T> list = new ArrayList<>();
        try {
            List<Field> fields = columns(modelClass);
            while (cursor.moveToNext()) {
                T model = create(modelClass);
                for (Field f : fields) {
                    read(cursor, cursor.getColumnIndexOrThrow(f.getName()), f, model);
                }
                setId(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private static String clause(String[] conditions) {
        return conditions.length == 0 ? null : conditions[0];
    }

    private static String[] bindArgs(String[] conditions) {
        return conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** The model's table, made on first use. */
    private static synchronized String table(Class<?> modelClass) {
        String name = modelClass.getSimpleName();
        if (madeIn != LitePal.getDatabase()) {
            made.clear();
            madeIn = LitePal.getDatabase();
        }
        if (made.add(modelClass)) {
            // Tables are only created, never altered. A field added to a model later gets no
            // column, so insert returns -1 and query fails in getColumnIndexOrThrow, while LitePal
            // upgrades the schema when the litepal.xml version rises.
            StringBuilder sql = new StringBuilder("create table if not exists ").append(name)
                    .append(" (id integer primary key autoincrement");
            for (Field f : columns(modelClass)) {
                sql.append(", ").append(f.getName()).append(' ').append(TYPES.get(f.getType()));
            }
            LitePal.getDatabase().execSQL(sql.append(')').toString());
        }
        return name;
    }

    /** Stored fields: those of the model and its superclasses below DataSupport, except static, transient and id. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()
                        && TYPES.containsKey(f.getType()) && !f.getName().equalsIgnoreCase("id")) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private ContentValues values(boolean changedOnly) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(getClass())) {
                Object v = f.get(this);
                // Here only null, 0 or false count as default. LitePal compares each field with a
                // freshly built model, so a field initialised to 5 counts as default there and is
                // skipped; here it is written.
                boolean isDefault = v == null || Boolean.FALSE.equals(v) || (v instanceof Number && ((Number) v).doubleValue() == 0);
                if (changedOnly && isDefault && !toDefault.contains(f.getName())) {
                    continue;
                }
                if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v);
                } else if (v instanceof Float || v instanceof Double) {
                    values.put(f.getName(), ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(f.getName(), ((Number) v).longValue());
                } else {
                    values.put(f.getName(), (String) v);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static void read(Cursor c, int i, Field f, Object model) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (c.isNull(i)) {
            if (!t.isPrimitive()) {
                f.set(model, null);
            }
        } else if (t == String.class) {
            f.set(model, c.getString(i));
        } else if (t == boolean.class || t == Boolean.class) {
            f.set(model, c.getInt(i) != 0);
        } else if (t == int.class || t == Integer.class) {
            f.set(model, c.getInt(i));
        } else if (t == long.class || t == Long.class) {
            f.set(model, c.getLong(i));
        } else if (t == float.class || t == Float.class) {
            f.set(model, c.getFloat(i));
        } else {
            f.set(model, c.getDouble(i));
        }
    }

    /** Through the constructor with fewest parameters, given default values; the fields are read in afterwards. */
    @SuppressWarnings("unchecked")
    private static <T> T create(Class<T> modelClass) throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> k : modelClass.getDeclaredConstructors()) {
            if (best == null || k.getParameterTypes().length < best.getParameterTypes().length) {
                best = k;
            }
        }
        Class<?>[] types = best.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (types[i] == boolean.class) {
                args[i] = false;
            } else if (types[i] == char.class) {
                args[i] = '\0';
            } else if (types[i].isPrimitive()) {
                args[i] = (byte) 0;
            }
        }
        best.setAccessible(true);
        return (T) best.newInstance(args);
    }

    /** Sets the row id, and the model's own id field when it has one. */
    private static void setId(Object model, long id) {
        ((DataSupport) model).baseObjId = id;
        for (Class<?> c = model.getClass(); c != DataSupport.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField("id");
                f.setAccessible(true);
                if (f.getType() == long.class) {
                    f.setLong(model, id);
                } else if (f.getType() == int.class) {
                    f.setInt(model, (int) id);
                }
                return;
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // not declared at this level: look in the superclass
            }
        }
    }
}
