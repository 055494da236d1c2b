// Stand-in for LitePal's entity base class (LitePal is not served by a Maven registry here).
package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Base of the stored models: save() inserts a new row, or updates the row this object was read
 * from or saved to before.
 */
public class LitePalSupport {
    /** Row id; 0 while the object is not stored. transient keeps it out of Gson and Serializable. */
    transient long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public boolean save() {
        return LitePal.saveOne(this);
    }

    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = LitePal.deleteRow(getClass(), baseObjId);
        baseObjId = 0;
        return rows;
    }

    /** Used by LitePal when a row is read or inserted. */
    public void assignBaseObjId(long id) {
        baseObjId = id;
    }
}
