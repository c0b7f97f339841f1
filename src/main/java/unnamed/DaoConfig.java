/*
 * Builds per-DAO table metadata by reflection. It reads the DAO class's static TABLENAME, collects
 * the Property constants of its nested Properties class ordered by ordinal, and splits column
 * names into key and non-key columns for TableStatements. A single-column key keeps its Property
 * and is flagged numeric for integer types; setIdentityScopeType later uses that flag to pick the
 * identity scope kind. The copy constructor shares every final field with its source but leaves
 * identityScope null, so each clone needs its scope set afresh.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.identityscope.IdentityScope;
import de.greenrobot.dao.identityscope.IdentityScopeLong;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.TableStatements;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public final class DaoConfig implements Cloneable {

    public final SQLiteDatabase db;
    public final String tablename;
    public final Property[] properties;
    public final String[] allColumns;
    public final String[] pkColumns;
    public final String[] nonPkColumns;
    public final Property pkProperty;
    public final boolean pkIsNumeric;
    public final TableStatements statements;

    public IdentityScope<?, ?> identityScope;

    public DaoConfig(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>> daoClass) {
        this.db = db;

        try {
            // get(null) reads a static value; a missing field or any other reflection failure is
            // wrapped in CausedSQLException below.
            tablename = (String) daoClass.getField("TABLENAME").get(null);
            properties = parseProperties(daoClass);
            allColumns = new String[properties.length];

            List<String> pkList = new ArrayList<String>();
            List<String> nonPkList = new ArrayList<String>();
            // Holds the latest key property seen, which is only used when there is exactly one key
            // column.
            Property last = null;
            for (int i = 0; i < properties.length; i++) {
                Property property = properties[i];
                String name = property.columnName;
                allColumns[i] = name;
                if (property.primaryKey) {
                    pkList.add(name);
                    last = property;
                } else {
                    nonPkList.add(name);
                }
            }

            nonPkColumns = nonPkList.toArray(new String[nonPkList.size()]);
            pkColumns = pkList.toArray(new String[pkList.size()]);

            // A composite key or no key gives a null pkProperty, and pkIsNumeric is then false.
            pkProperty = (pkColumns.length == 1) ? last : null;
            statements = new TableStatements(db, tablename, allColumns, pkColumns);

            if (pkProperty != null) {
                Class<?> type = pkProperty.type;
                // For example, a Long key gives true and a Session scope of IdentityScopeLong,
                // while a String key gives false and a WeakReferenceCache.
                pkIsNumeric = type.equals(long.class) || type.equals(Long.class)
                        || type.equals(int.class) || type.equals(Integer.class)
                        || type.equals(short.class) || type.equals(Short.class)
                        || type.equals(byte.class) || type.equals(Byte.class);
            } else {
                pkIsNumeric = false;
            }
        } catch (Exception e) {
            throw new CausedSQLException("Could not init DAOConfig", e);
        }
    }

    public static Property[] parseProperties(Class daoClass) throws ClassNotFoundException, IllegalArgumentException, IllegalAccessException {
        // Nested classes are looked up by binary name, for example a DAO class Foo gives
        // Foo$Properties.
        Class<?> propertiesClass = Class.forName(daoClass.getName() + "$Properties");
        Field[] fields = propertiesClass.getDeclaredFields();
        ArrayList<Property> details = new ArrayList<Property>();
        for (Field field : fields) {
            int modifiers = field.getModifiers();
            // Only public static fields holding a Property are kept; anything else is skipped.
            if ((modifiers & Modifier.STATIC) == Modifier.STATIC
                    && (modifiers & Modifier.PUBLIC) == Modifier.PUBLIC) {
                Object staticFieldValue = field.get(null);
                if (staticFieldValue instanceof Property) {
                    Property property = (Property) staticFieldValue;
                    details.add(property);
                }
            }
        }
        
        // Ordinals must cover 0 to n-1 exactly once. With 3 properties, ordinals 0,1,1 throw the
        // duplicate error, and 0,1,3 throw an index exception.
        Property[] properties = new Property[details.size()];
        for (Property property : details) {
            int ordinal = property.ordinal;
            if (properties[ordinal] != null) {
                throw new CausedSQLException("Duplicate property ordinals");
            }
            properties[ordinal] = property;
        }
        return properties;
    }

    @Override
    @SuppressWarnings("CloneDoesntCallSuperClone")
    public DaoConfig clone() {
        return new DaoConfig(this);
    }

    /**
     * Array fields are shared by reference, not copied.
     */
    public DaoConfig(DaoConfig source) {
        db = source.db;
        tablename = source.tablename;
        properties = source.properties;
        allColumns = source.allColumns;
        nonPkColumns = source.nonPkColumns;
        pkColumns = source.pkColumns;
        pkProperty = source.pkProperty;
        statements = source.statements;
        pkIsNumeric = source.pkIsNumeric;
    }

    public IdentityScope<?, ?> getIdentityScope() {
        return identityScope;
    }

    /**
     * None clears the scope. Any other value, including null, fails both checks and throws
     * IllegalArgumentException.
     */
    public void setIdentityScopeType(IdentityScopeType identityScope) {
        if (identityScope == IdentityScopeType.None) {
            this.identityScope = null;
        } else if (identityScope == IdentityScopeType.Session) {
            if (pkIsNumeric) {
                this.identityScope = new IdentityScopeLong<>();
            } else {
                this.identityScope = new WeakReferenceCache<>();
            }
        } else {
            throw new IllegalArgumentException("Unsupported type: " + identityScope);
        }
    }

}
