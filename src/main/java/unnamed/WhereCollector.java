package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Collects conditions joined with AND, checking column conditions against the dao's properties as
 * they are added.
 */
public class WhereCollector<T> {

    public final List<QueryArgument> conditions;
    public final AbstractDao<T, ?> dao;

    public WhereCollector(AbstractDao<T, ?> dao, String tablePrefix) {
        this.dao = dao;
        this.conditions = new ArrayList();
    }

    /**
     * Each condition is checked before it is added. If a later one throws, the earlier ones from
     * the same call stay added.
     */
    public void addCondition(QueryArgument condition, QueryArgument... moreConditions) {
        checkCondition(condition);
        this.conditions.add(condition);
        for (QueryArgument other : moreConditions) {
            checkCondition(other);
            this.conditions.add(other);
        }
    }

    public void appendConditions(StringBuilder sb, String tablePrefix, List<Object> values) {
        ListIterator<QueryArgument> listIterator = this.conditions.listIterator();
        while (listIterator.hasNext()) {
            // " AND " goes before every condition but the first, so [a, b, c] gives "a AND b AND
            // c". An empty list appends nothing.
            if (listIterator.hasPrevious()) {
                sb.append(" AND ");
            }
            QueryArgument next = listIterator.next();
            next.appendClause(sb, tablePrefix);
            // Values are collected in clause order, so their order matches the text.
            next.collectInto(values);
        }
    }

    public void checkCondition(QueryArgument condition) {
        // Only typed column conditions are checked; other kinds are accepted as they are.
        if (condition instanceof QueryArgument.TypedColumnArgument) {
            checkProperty(((QueryArgument.TypedColumnArgument) condition).columnMeta);
        }
    }

    /**
     * Uses identity, not equals, so a distinct but equal ColumnMeta is rejected. With no dao,
     * nothing is checked.
     */
    public void checkProperty(ColumnMeta property) {
        AbstractDao<T, ?> dao = this.dao;
        if (dao != null) {
            boolean found = false;
            ColumnMeta[] properties = dao.getProperties();
            int length = properties.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                } else if (property == properties[i]) {
                    found = true;
                    break;
                } else {
                    i++;
                }
            }
            if (!found) {
                throw new CausedSQLException("Property '" + property.name + "' is not part of " + this.dao);
            }
        }
    }

    public boolean isEmpty() {
        return this.conditions.isEmpty();
    }
}
