// Stand-in for LitePal's ClusterQuery: a where clause, with an optional order, run against a model's table.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
    private final String[] conditions;
    private String order;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public ClusterQuery order(String column) {
        order = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, conditions, order, null);
    }

    /** The first matching row (by id unless ordered), or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = DataSupport.query(modelClass, conditions, order, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
