/*
 * Builds and caches the SQL strings and compiled statements for one table, derived from its name,
 * its full column list and its key columns via ChickenApi helpers. Each getter builds its value on
 * first request and returns the same object afterwards. Callers therefore share the compiled
 * statements, and this class never closes the cached ones. The delete, insert, insert-or-replace
 * and update statements are compiled outside a lock and published under synchronized(this), and a
 * thread that loses that race closes its duplicate. The select strings are volatile and are
 * rebuilt harmlessly if two threads race.
 */
package app.sql;

import app.database.DatabaseWrapper;
import app.database.Statement;

public class EntityStatements {
    private final DatabaseWrapper database;
    private final String tableName;
    /**
     * columns feeds the insert, update and full select statements; whereColumns feeds WHERE
     * conditions, the delete statement and the select list of getSelectWhereSql.
     */
    private final String[] columns;
    private final String[] whereColumns;
    private Statement insertOrReplaceStatement;
    /**
     * Volatile, so a string built by one thread is seen complete by others; if two threads both
     * build it, the later write replaces the earlier one, which was built from the same inputs.
     */
    private volatile String selectSql;
    private Statement insertStatement;
    private volatile String selectRowIdSql;
    private volatile String whereClause;
    private Statement deleteStatement;
    private volatile String selectWhereSql;
    private Statement countStatement;
    private Statement updateStatement;

    /**
     * The arrays are stored by reference; changing them afterwards affects SQL that has not yet
     * been built, while SQL already cached keeps the old columns.
     */
    public EntityStatements(DatabaseWrapper database, String tableName, String[] columns, String[] whereColumns) {
        this.database = database;
        this.tableName = tableName;
        this.columns = columns;
        this.whereColumns = whereColumns;
    }

    public String getWhereClause() {
        // Selects full rows filtered by the key columns, by appending WHERE and the key conditions
        // to the cached select string.
        if (whereClause == null) {
            StringBuilder sql = new StringBuilder(getSelectSql());
            sql.append("WHERE ");
            ChickenApi.appendWhereColumns(sql, "", whereColumns);
            this.whereClause = sql.toString();
        }
        return whereClause;
    }

    public Statement getDeleteStatement() {
        if (deleteStatement == null) {
            // Compiling outside the lock keeps database work from blocking other threads on this
            // object; the lock only decides which compiled statement becomes the cached one.
            String delete = ChickenApi.buildDeleteSql(tableName, whereColumns);
            Statement statement = database.compileStatement(delete);
            synchronized (this) {
                if (deleteStatement == null) {
                    deleteStatement = statement;
                }
            }
            // A thread that lost the race closes its own statement, so only the cached delete
            // statement stays open and every caller gets that one.
            if (deleteStatement != statement) {
                statement.close();
            }
        }
        return deleteStatement;
    }

    public Statement getInsertStatement() {
        if (insertStatement == null) {
            // Uses the same compile-then-publish steps as getDeleteStatement, over all columns.
            String insert = ChickenApi.buildInsertSql("INSERT INTO ", tableName, columns);
            Statement statement = database.compileStatement(insert);
            synchronized (this) {
                if (insertStatement == null) {
                    insertStatement = statement;
                }
            }
            if (insertStatement != statement) {
                statement.close();
            }
        }
        return insertStatement;
    }

    public Statement getInsertOrReplaceStatement() {
        if (insertOrReplaceStatement == null) {
            // In SQLite, INSERT OR REPLACE removes any conflicting row before inserting, unlike
            // the plain insert statement above.
            String SQL = ChickenApi.buildInsertSql("INSERT OR REPLACE INTO ", tableName, columns);
            Statement statement = database.compileStatement(SQL);
            synchronized (this) {
                if (insertOrReplaceStatement == null) {
                    insertOrReplaceStatement = statement;
                }
            }
            if (insertOrReplaceStatement != statement) {
                statement.close();
            }
        }
        return insertOrReplaceStatement;
    }

    public String getSelectSql() {
        // Selects all columns; getWhereClause and getSelectRowIdSql both start from this string,
        // so changing it changes them too.
        if (selectSql == null) {
            selectSql = ChickenApi.buildSelect(tableName, "", columns, false);
        }
        return selectSql;
    }

    public Statement getCountStatement() {
        if (countStatement == null) {
            // Built from the table name alone, so neither column array takes part.
            String SQL = ChickenApi.buildCountSql(tableName);
            countStatement = database.compileStatement(SQL);
        }
        return countStatement;
    }

    public String getSelectWhereSql() {
        // Selects only the key columns, with no WHERE clause, whereas getWhereClause selects all
        // columns filtered by key.
        if (selectWhereSql == null) {
            selectWhereSql = ChickenApi.buildSelect(tableName, "", whereColumns, false);
        }
        return selectWhereSql;
    }

    public Statement getUpdateStatement() {
        if (updateStatement == null) {
            // Built from both arrays, with the same race handling as getDeleteStatement.
            String SQL = ChickenApi.buildUpdateSql(tableName, columns, whereColumns);
            Statement statement = database.compileStatement(SQL);
            synchronized (this) {
                if (updateStatement == null) {
                    updateStatement = statement;
                }
            }
            if (updateStatement != statement) {
                statement.close();
            }
        }
        return updateStatement;
    }

    public String getSelectRowIdSql() {
        if (selectRowIdSql == null) {
            // Appended directly, so any space before WHERE has to come from getSelectSql; the
            // single ? is bound to the SQLite row id.
            selectRowIdSql = getSelectSql() + "WHERE ROWID=?";
        }
        return selectRowIdSql;
    }
}
