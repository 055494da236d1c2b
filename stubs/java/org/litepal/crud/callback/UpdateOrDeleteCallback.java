// Stand-in for LitePal's async update/delete callback (LitePal is not served by a Maven registry here).
package org.litepal.crud.callback;

public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
