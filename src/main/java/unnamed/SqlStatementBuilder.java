/*
 * Builds SQL text for select, delete, insert and update statements by appending double-quoted
 * identifiers and "?" placeholders into a StringBuilder. The build methods compose the smaller
 * append helpers, which each return the same builder so calls can chain.
 */
package unnamed;

import de.greenrobot.dao.Property;

public class SqlStatementBuilder {
	static {
		"0123456789ABCDEF".toCharArray();
	}

	/**
	 * Throws when alias is null. Columns are written as alias-qualified quoted names: table "T",
	 * alias "a", columns {"x","y"} gives SELECT a."x",a."y" FROM "T" a with a trailing space.
	 */
	public static String buildSelect(String table, String alias, String[] columnNames, boolean isDistinct){
		if (alias == null || alias.length() < 0){
			throw new CausedSQLException("Table alias required");
		}

		StringBuilder sb = new StringBuilder(isDistinct ? "SELECT DISTINCT " : "SELECT ");

		appendQualifiedList(sb, alias, columnNames);
		sb.append(" FROM ");
		sb.append('\"').append(table).append('\"');
		sb.append(' ').append(alias).append(' ');
		return sb.toString();
	}

	/**
	 * Without primary key names the statement has no WHERE clause and targets every row. With
	 * {"id"} on table "T" the result is DELETE FROM "T" WHERE "T"."id"=?.
	 */
	public static String buildDelete(String table, String[] pkNames){
		String qualifiedTableName = '\"' + table + '\"';
		StringBuilder sb = new StringBuilder("DELETE FROM ");
		sb.append(qualifiedTableName);

		if (pkNames != null && pkNames.length > 0){
			sb.append(" WHERE ");
			appendQualifiedEqualsPlaceholders(sb, qualifiedTableName, pkNames);
		}

		return sb.toString();
	}

	/**
	 * commandKeywords is prepended unchanged and must end with its own spacing, for example
	 * "INSERT INTO ". With columns {"a","b"} the tail reads ("a","b") VALUES (?,?).
	 */
	public static String buildInsert(String commandKeywords, String table, String[] columnNames){
		StringBuilder sb = new StringBuilder(commandKeywords);
		sb.append('\"');
		sb.append(table);
		sb.append('\"');
		sb.append(" (");
		appendQuotedList(sb, columnNames);
		sb.append(") VALUES (");
		// Placeholder count equals the column count, so each column binds one parameter in order.
		appendPlaceholders(sb, columnNames.length);
		sb.append(')');
		return sb.toString();
	}

	/**
	 * Binding order is the SET columns first, then the key columns. Table "T", columns {"a"}, keys
	 * {"id"} gives UPDATE "T" SET "a"=? WHERE "T"."id"=?.
	 */
	public static String buildUpdate(String table, String[] columnNames, String[] pkNames){
		String qualifiedTableName = '\"' + table + '\"';
		StringBuilder sb = new StringBuilder("UPDATE ");
		sb.append(qualifiedTableName);
		sb.append(" SET ");
		appendEqualsPlaceholders(sb, columnNames);
		sb.append(" WHERE ");
		appendQualifiedEqualsPlaceholders(sb, qualifiedTableName, pkNames);
		return sb.toString();
	}

	/**
	 * Commas go between items only, never after the last; an empty array appends nothing.
	 */
	public static StringBuilder appendQualifiedList(StringBuilder sb, String qualifier, String[] list){
		for (int i = 0, n = list.length; i < n; i++){
			String s = list[i];
			appendQualified(sb, qualifier, s);

			if (i < n - 1){
				sb.append(',');
			}
		}

		return sb;
	}

	/**
	 * The qualifier is written verbatim and only the name is quoted, so a quoted table name yields
	 * "T"."id".
	 */
	public static StringBuilder appendQualified(StringBuilder sb, String qualifier, String name){
		sb.append(qualifier);

		sb.append(".\"");
		sb.append(name);
		sb.append('\"');
		return sb;
	}

	public static StringBuilder appendQuotedList(StringBuilder sb, String[] list){
		for (int i = 0, n = list.length; i < n; i++){
			String s = list[i];
			sb.append('\"');
			sb.append(s);
			sb.append('\"');

			if (i < n - 1){
				sb.append(',');
			}
		}

		return sb;
	}

	public static StringBuilder appendQuoted(StringBuilder sb, String name){
		sb.append('\"').append(name).append('\"');
		return sb;
	}

	public static StringBuilder appendEqualsPlaceholders(StringBuilder sb, String[] columns){
		for (int i = 0; i < columns.length; i++){
			String col = columns[i];
			appendQuoted(sb, col).append("=?");

			if (i < columns.length - 1){
				sb.append(',');
			}
		}

		return sb;
	}

	public static StringBuilder appendQualifiedEqualsPlaceholders(StringBuilder sb, String qualifier, String[] columns){
		for (int i = 0; i < columns.length; i++){
			String col = columns[i];
			appendQualified(sb, qualifier, col).append("=?");

			if (i < columns.length - 1){
				sb.append(',');
			}
		}

		return sb;
	}

	/**
	 * A count of 3 appends ?,?,? and zero or a negative count appends nothing.
	 */
	public static StringBuilder appendPlaceholders(StringBuilder sb, int count){
		for (int i = 0; i < count; i++){
			if (i < count - 1){
				sb.append("?,");
			} else{
				sb.append('?');
			}
		}

		return sb;
	}

	/**
	 * A null alias writes just the quoted column name taken from the Property.
	 */
	public static StringBuilder appendColumn(StringBuilder sb, String alias, Property column){
		if (alias != null){
			sb.append(alias).append('.');
		}

		sb.append('\"');
		sb.append(column.columnName);
		sb.append('\"');
		return sb;
	}
}
