/*
 * Writes SQL text into strings or builders. Every "?" must be bound in the order the columns were
 * passed: SET columns first, then WHERE columns. appendColumn is the single place that quotes a
 * column and prefixes the alias, and every builder goes through it. appendWhereColumns returns the
 * caller's builder, so a WHERE clause can be chained after another part.
 */
package app.sql;

/**
 * Builds the SQL text that EntityStatements compiles. Names are quoted; every value is a "?"
 * placeholder. An empty alias means the columns are not qualified.
 */
public class ChickenApi {

    /**
     * Only the column is quoted; the alias is written bare. For example, alias T and column name
     * give T."name".
     */
    private static void appendColumn(StringBuilder sql, String alias, String column) {
        if (alias != null && alias.length() > 0) {
            sql.append(alias).append('.');
        }
        sql.append('"').append(column).append('"');
    }

    /**
     * Joins the equality tests with AND. For example, alias T and columns {a, b} give T."a"=? AND
     * T."b"=?. An empty array adds nothing, which is why the delete and update builders only write
     * WHERE when there are columns.
     */
    public static StringBuilder appendWhereColumns(StringBuilder sql, String alias, String[] columns) {
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                sql.append(" AND ");
            }
            appendColumn(sql, alias, columns[i]);
            sql.append("=?");
        }
        return sql;
    }

    /**
     * insertInto is the lead text, written as given. For example, "INSERT INTO ", table T and
     * columns {a, b} give INSERT INTO "T" ("a","b") VALUES (?,?).
     */
    public static String buildInsertSql(String insertInto, String tableName, String[] columns) {
        StringBuilder sql = new StringBuilder(insertInto).append('"').append(tableName).append("\" (");
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                sql.append(',');
            }
            appendColumn(sql, "", columns[i]);
        }
        sql.append(") VALUES (");
        for (int i = 0; i < columns.length; i++) {
            sql.append(i > 0 ? ",?" : "?");
        }
        return sql.append(')').toString();
    }

    /** Ends with a space, so that a WHERE clause can follow directly. */
    public static String buildSelect(String tableName, String alias, String[] columns, boolean distinct) {
        StringBuilder sql = new StringBuilder(distinct ? "SELECT DISTINCT " : "SELECT ");
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                sql.append(',');
            }
            appendColumn(sql, alias, columns[i]);
        }
        // The table name is quoted, but the alias is not. With alias T the text ends FROM "table"
        // T followed by a space.
        sql.append(" FROM \"").append(tableName).append("\" ");
        if (alias != null && alias.length() > 0) {
            sql.append(alias).append(' ');
        }
        return sql.toString();
    }

    public static String buildCountSql(String tableName) {
        return "SELECT COUNT(*) FROM \"" + tableName + "\"";
    }

    public static String buildDeleteSql(String tableName, String[] whereColumns) {
        StringBuilder sql = new StringBuilder("DELETE FROM \"").append(tableName).append('"');
        // A null or empty array leaves the statement with no WHERE clause, so it deletes every
        // row.
        if (whereColumns != null && whereColumns.length > 0) {
            appendWhereColumns(sql.append(" WHERE "), "", whereColumns);
        }
        return sql.toString();
    }

    /**
     * The placeholders follow SET first, then WHERE. For example, columns {a} and where {id} give
     * UPDATE "T" SET "a"=? WHERE "id"=?.
     */
    public static String buildUpdateSql(String tableName, String[] columns, String[] whereColumns) {
        StringBuilder sql = new StringBuilder("UPDATE \"").append(tableName).append("\" SET ");
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                sql.append(',');
            }
            appendColumn(sql, "", columns[i]);
            sql.append("=?");
        }
        if (whereColumns != null && whereColumns.length > 0) {
            appendWhereColumns(sql.append(" WHERE "), "", whereColumns);
        }
        return sql.toString();
    }
}
