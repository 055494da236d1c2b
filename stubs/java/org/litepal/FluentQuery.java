// Stand-in for LitePal's chained query (LitePal is not served by a Maven registry here).
package org.litepal;

import java.util.List;

/**
 * where(...).order(...).limit(...).offset(...).find/findFirst: the condition's "?" take the
 * following strings as bound parameters.
 */
public class FluentQuery {
    private String[] conditions;
    private String order;
    private int limit = -1;
    private int offset = -1;

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.order = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        this.offset = value;
        return this;
    }

    /**
     * Every column is read and no associations load, because this stub has no select() or eager
     * find, unlike LitePal's FluentQuery.
     */
    public <T> List<T> find(Class<T> modelClass) {
        String limitClause = null;
        if (offset >= 0) {
            limitClause = offset + "," + limit;
        } else if (limit >= 0) {
            limitClause = String.valueOf(limit);
        }
        return LitePal.query(modelClass, conditions, order, limitClause);
    }

    public <T> T findFirst(Class<T> modelClass) {
        int saved = limit;
        limit = 1;
        List<T> list = find(modelClass);
        limit = saved;
        return list.isEmpty() ? null : list.get(0);
    }
}
