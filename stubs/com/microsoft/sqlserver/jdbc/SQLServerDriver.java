/*
 * Stand-in for SQL Server and its JDBC driver, for the tests and the example only (it is on the
 * test class path, never in the library's jar): no SQL Server can run on these machines.
 *
 * As a driver it takes the URL that BrasaTra.DbConn builds,
 * jdbc:sqlserver://<host>:<port>;databaseName=<name>; and hands the SQL to H2 over TCP at the same
 * host and port, in the in-memory database <name>, in SQL Server mode with case-insensitive names
 * and text. It does not check the user name and password. H2 rejects T-SQL's string-literal
 * column aliases (AS 'Price-1'), so every statement it is handed, also those prepared through
 * stmt.getConnection(), has them turned into quoted identifiers (AS "Price-1").
 *
 * As a program it is the "SQL Server is running" step: it starts H2's TCP server on port 1433
 * and runs the given SQL script files into the database of the given name:
 *   SQLServerDriver <databaseName> [script.sql ...]
 */
package com.microsoft.sqlserver.jdbc;

import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.RunScript;
import org.h2.tools.Server;

public class SQLServerDriver implements Driver {
    public static final int PORT = 1433;
    private static final Pattern URL = Pattern.compile(
            "jdbc:sqlserver://([^:;/\\\\]+)(?::(\\d+))?.*?;databaseName=([^;]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern LITERAL_ALIAS = Pattern.compile("(?i)\\bAS(\\s+)'([^']*)'");
    private static final String H2_SETTINGS =
            ";DB_CLOSE_DELAY=-1;MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;IGNORECASE=TRUE";

    static {
        try {
            DriverManager.registerDriver(new SQLServerDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void main(String[] args) throws Exception {
        Server.createTcpServer("-tcpPort", String.valueOf(PORT), "-ifNotExists").start();
        try (Connection connection = new SQLServerDriver().connect(
                "jdbc:sqlserver://localhost:" + PORT + ";databaseName=" + args[0] + ";", new Properties())) {
            for (int i = 1; i < args.length; i++) {
                try (Reader script = new FileReader(args[i])) {
                    RunScript.execute(connection, script);
                }
            }
        }
        System.out.println("SQL Server stand-in: database " + args[0] + " on port " + PORT);
    }

    static String rewrite(String sql) {
        return LITERAL_ALIAS.matcher(sql).replaceAll("AS$1\"$2\"");
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        Matcher m = URL.matcher(url);
        if (!m.find()) return null;
        String port = m.group(2) == null ? String.valueOf(PORT) : m.group(2);
        Properties h2 = new Properties();
        h2.setProperty("user", "sa");
        h2.setProperty("password", "");
        Connection target = new org.h2.Driver().connect(
                "jdbc:h2:tcp://" + m.group(1) + ":" + port + "/mem:" + m.group(3) + H2_SETTINGS, h2);
        Connection[] self = new Connection[1];
        self[0] = proxy(Connection.class, target, (method, args) -> {
            if (method.getName().startsWith("prepare") || method.getName().equals("nativeSQL")) rewriteFirst(args);
            Object result = call(method, target, args);
            return result instanceof Statement ? statement((Statement) result, self[0]) : result;
        });
        return self[0];
    }

    private static Statement statement(Statement target, Connection connection) {
        Class<? extends Statement> type = target instanceof CallableStatement ? CallableStatement.class
                : target instanceof PreparedStatement ? PreparedStatement.class : Statement.class;
        return proxy(type, target, (method, args) -> {
            if (method.getName().equals("getConnection")) return connection;
            if (method.getName().startsWith("execute") || method.getName().equals("addBatch")) rewriteFirst(args);
            return call(method, target, args);
        });
    }

    private static void rewriteFirst(Object[] args) {
        if (args != null && args.length > 0 && args[0] instanceof String) args[0] = rewrite((String) args[0]);
    }

    private interface Handler {
        Object handle(Method method, Object[] args) throws Throwable;
    }

    private static <T> T proxy(Class<T> type, Object target, Handler handler) {
        return type.cast(Proxy.newProxyInstance(SQLServerDriver.class.getClassLoader(), new Class<?>[]{type},
                (p, method, args) -> handler.handle(method, args)));
    }

    private static Object call(Method method, Object target, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && URL.matcher(url).find();
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        // Empty in this stub, unlike SQL Server's driver, which describes its connection
        // properties here.
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        // A fixed version, not that of the SQL Server driver.
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        // Throws in this stub, unlike SQL Server's driver, which returns its logger.
        throw new SQLFeatureNotSupportedException();
    }
}
