/*
 * Collects WHERE conditions for a greenDAO query and renders them joined by AND. Conditions are
 * checked when added: a property condition must use a Property object from the dao's own array.
 * appendConditions writes each condition's SQL, with the table prefix, into a StringBuilder and
 * its bound values into a list, in insertion order.
 */
package unnamed;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class WhereCollector<T> {

    public final List<WhereCondition> conditions;
    public final AbstractDao<T, ?> dao;

    public WhereCollector(AbstractDao<T, ?> dao, String tablePrefix) {
        this.dao = dao;
        this.conditions = new ArrayList();
    }

    /**
     * The first invalid condition throws CausedSQLException, and conditions before it in the same
     * call stay added. For example, addCondition(a, b, c) with b invalid keeps a and drops c.
     */
    public void addCondition(WhereCondition condition, WhereCondition... moreConditions) {
        checkCondition(condition);
        this.conditions.add(condition);
        for (WhereCondition other : moreConditions) {
            checkCondition(other);
            this.conditions.add(other);
        }
    }

    /**
     * AND precedes every condition but the first, because hasPrevious is false only before the
     * first next(). Two conditions give "c1 AND c2", and an empty collector appends nothing.
     */
    public void appendConditions(StringBuilder sb, String tablePrefix, List<Object> values) {
        ListIterator<WhereCondition> listIterator = this.conditions.listIterator();
        while (listIterator.hasNext()) {
            if (listIterator.hasPrevious()) {
                sb.append(" AND ");
            }
            WhereCondition next = listIterator.next();
            next.appendTo(sb, tablePrefix);
            next.appendValuesTo(values);
        }
    }

    /**
     * Only PropertyCondition instances are checked; other kinds of condition are accepted as they
     * are.
     */
    public void checkCondition(WhereCondition condition) {
        if (condition instanceof WhereCondition.PropertyCondition) {
            checkProperty(((WhereCondition.PropertyCondition) condition).property);
        }
    }

    /**
     * Uses identity, not equals, so a distinct but equal Property is rejected. With no dao,
     * nothing is checked.
     */
    public void checkProperty(Property property) {
        AbstractDao<T, ?> dao = this.dao;
        if (dao != null) {
            boolean found = false;
            Property[] properties = dao.getProperties();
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
