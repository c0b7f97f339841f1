/*
 * Assembles a SELECT statement for one table in a fixed order: the column list, JOIN clauses, the
 * WHERE conditions of this table and then of each join, ORDER BY, LIMIT and OFFSET. Bind values go
 * into args in the same order as their ? placeholders. build passes those values, with the
 * positions of the limit and offset values, to CursorQuery.createWithRange. args is rebuilt from
 * empty on each build, so a builder can be built again after its settings change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a query from conditions, joins, ordering, limit and offset.
 *
 * @param <T> An entity class
 */
public class QueryBuilder<T> {

    /**
     * Static, so turning logging on affects every builder in the process; the flag is checked only
     * when build runs.
     */
    public static boolean logQuery;
    public static boolean logQueryValues;
    public final AbstractDao<T, ?> table;
    public final List<Object> args;
    public final List<JoinClause<T, ?>> joins;
    public final String tableAlias;

    public final WhereCollector<T> where;

    public StringBuilder orderBy;

    public Integer limit;
    public Integer offset;

    public boolean distinct;

    public QueryBuilder(AbstractDao<T, ?> table) {
        this(table, "T");
    }

    /**
     * tableAlias goes both to the select builder and to the condition collector, so columns and
     * conditions use the same prefix; the one-argument constructor passes "T".
     */
    public QueryBuilder(AbstractDao<T, ?> table, String tableAlias) {
        this.table = table;
        this.tableAlias = tableAlias;
        this.args = new ArrayList<Object>();
        this.joins = new ArrayList<JoinClause<T, ?>>();
        this.where = new WhereCollector<T>(table, tableAlias);
    }

    public static <T2> QueryBuilder<T2> forTable(AbstractDao<T2, ?> table) {
        return new QueryBuilder<T2>(table);
    }

    public QueryBuilder where(QueryArgument condition, QueryArgument... conditions) {
        where.addCondition(condition, conditions);
        return this;
    }

    public final void appendJoinsAndWhere(StringBuilder sb, String tableAlias) {
        // Cleared first because the limit and offset values are appended after this. Without it, a
        // second build would carry the previous build's values and shift every placeholder.
        args.clear();

        for (JoinClause<T, ?> join : joins) {
            sb.append(" JOIN ").append(join.joinDao.getTablename()).append(' ');
            sb.append(join.joinTableAlias).append(" ON ");
            SqlStatementBuilder.appendColumn(sb, join.sourceTableAlias, join.sourceProperty).append('=');
            SqlStatementBuilder.appendColumn(sb, join.joinTableAlias, join.joinProperty);
        }

        boolean whereSet = !where.isEmpty();

        if (whereSet) {
            sb.append(" WHERE ");
            where.appendConditions(sb, tableAlias, args);
        }

        // Join conditions come after the main WHERE and are joined by AND. If the main table has
        // no conditions, the first non-empty join opens the WHERE clause. For example, no main
        // conditions and two joins with conditions give WHERE c1 AND c2.
        for (JoinClause<T, ?> join : joins) {
            if (!join.joinWhere.isEmpty()) {
                if (!whereSet) {
                    sb.append(" WHERE ");
                    whereSet = true;
                } else {
                    sb.append(" AND ");
                }
                join.joinWhere.appendConditions(sb, join.joinTableAlias, args);
            }
        }
    }

    /**
     * Builds a query object from the current QueryBuilder, including the positions of the
     * limit and offset parameters.
     */
    public CursorQuery<T> build() {
        StringBuilder builder = buildSelect();

        // Limit must be appended before offset. With one condition value, limit 10 and offset 20,
        // args becomes [v, 10, 20], so limitPosition is 1 and offsetPosition is 2; a part that is
        // not set reports -1.
        int limitPosition = appendLimit(builder);
        int offsetPosition = appendOffset(builder);
        String sql = builder.toString();
        logSql(sql);

        return CursorQuery.createWithRange(table, sql, args.toArray(), limitPosition, offsetPosition);
    }

    public final int appendLimit(StringBuilder builder) {
        int limitPosition = -1;

        if (limit != null) {
            builder.append(" LIMIT ?");
            args.add(limit);
            limitPosition = args.size() - 1;
        }
        return limitPosition;
    }

    public final int appendOffset(StringBuilder builder) {
        int offsetPosition = -1;

        if (offset != null) {
            // An offset without a limit throws IllegalStateException during build, not when offset
            // is assigned.
            if (limit == null) {
                throw new IllegalStateException("Offset cannot be set without limit");
            }
            builder.append(" OFFSET ?");
            args.add(offset);
            offsetPosition = args.size() - 1;
        }
        return offsetPosition;
    }

    public final StringBuilder buildSelect() {
        String select = SqlStatementBuilder.buildSelect(table.getTablename(), tableAlias, table.getAllColumns(), distinct);
        StringBuilder sb = new StringBuilder(select);
        appendJoinsAndWhere(sb, tableAlias);

        // orderBy is appended as raw text; a null or empty builder adds no ORDER BY.
        if ((orderBy != null) && (orderBy.length() > 0)) {
            sb.append(" ORDER BY ").append(orderBy);
        }
        return sb;
    }

    public final void logSql(String sql) {
        if (logQuery) {
            GreenDaoLog.logDebug("Built SQL for query: " + sql);
        }

        if (logQueryValues) {
            GreenDaoLog.logDebug("Values for query: " + args);
        }
    }

    /**
     * Builds a query and executes it (comfort method).
     * Same as {@code build().list()}.
     *
     * @return all the elements matching this query
     */
    public List<T> list() {
        return build().list();
    }
}
