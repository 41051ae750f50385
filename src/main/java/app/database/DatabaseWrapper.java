/*
 * Backend-neutral database API implemented by AndroidDatabase and CipherDatabase, so the same code
 * runs on plain or SQLCipher databases.
 */
package app.database;

import android.database.Cursor;
import android.database.SQLException;

public interface DatabaseWrapper {
    /**
     * Use with setTransactionSuccessful and endTransaction in that order.
     */
    void beginTransaction();

    Statement compileStatement(String sql);

    void setTransactionSuccessful();

    Object getRawDatabase();

    void execSqlWithArgs(String sql, Object[] bindArgs) throws SQLException;

    Cursor rawQuery(String sql, String[] selectionArgs);

    void execSql(String sql) throws SQLException;

    boolean isOpen();

    boolean inTransaction();

    void endTransaction();

    boolean isLockedByCurrentThread();

    void close();
}
