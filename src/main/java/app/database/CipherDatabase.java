/*
 * Same delegation as AndroidDatabase but over SQLCipher's SQLiteDatabase, letting callers use an
 * encrypted database through DatabaseWrapper.
 */
package app.database;

import android.database.Cursor;
import android.database.SQLException;

import net.sqlcipher.database.SQLiteDatabase;

public class CipherDatabase implements DatabaseWrapper {
    private final SQLiteDatabase database;

    public CipherDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public boolean isOpen() {
        return this.database.isOpen();
    }

    /**
     * Returns the SQLCipher handle as Object; getDatabase returns the same instance with its
     * concrete type.
     */
    @Override
    public Object getRawDatabase() {
        return this.database;
    }

    @Override
    public void execSqlWithArgs(String sql, Object[] bindArgs) throws SQLException {
        this.database.execSQL(sql, bindArgs);
    }

    @Override
    public void execSql(String sql) throws SQLException {
        this.database.execSQL(sql);
    }

    /**
     * Follows the begin, mark successful, end pattern; changes are committed at endTransaction
     * only when setTransactionSuccessful ran first.
     */
    @Override
    public void beginTransaction() {
        this.database.beginTransaction();
    }

    /**
     * Wraps the SQLCipher statement in CipherStatement, so callers never touch SQLCipher types
     * directly; the caller should close it.
     */
    @Override
    public Statement compileStatement(String sql) {
        return new CipherStatement(this.database.compileStatement(sql));
    }

    @Override
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return this.database.rawQuery(sql, selectionArgs);
    }

    @Override
    public void endTransaction() {
        this.database.endTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }

    @Override
    public void close() {
        this.database.close();
    }

    public SQLiteDatabase getDatabase() {
        return this.database;
    }

    @Override
    public boolean isLockedByCurrentThread() {
        return this.database.isDbLockedByCurrentThread();
    }

    @Override
    public boolean inTransaction() {
        return this.database.inTransaction();
    }
}
