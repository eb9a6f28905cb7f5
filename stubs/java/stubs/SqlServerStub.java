/*
 * Stand-in for Microsoft SQL Server, for runs and tests on this machine; it is not part of the
 * program's jar. config.properties names it as the JDBC driver (URL jdbc:sqlserverstub:<file>).
 * It hands every statement on to H2 in its MSSQLServer mode, on a file database that several
 * windows and runs share, with names and text comparisons case-insensitive as under SQL Server's
 * default collation. A new database gets the tables of schema.sql. It rewrites only what H2
 * lacks of the T-SQL that the program sends: convert(varchar,<date>,106), and dates bound as
 * 'MM/dd/yyyy' strings, which SQL Server converts and H2 refuses.
 */
package stubs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public class SqlServerStub implements Driver {

    static final String PREFIX = "jdbc:sqlserverstub:";
    static final Pattern CONVERT_106 = Pattern.compile("(?i)convert\\(\\s*varchar\\s*,\\s*([^,()]+?)\\s*,\\s*106\\s*\\)");
    static final Pattern US_DATE = Pattern.compile("\\d{2}/\\d{2}/\\d{4}");
    static final DateTimeFormatter MDY = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    static {
        // A second process reaches the shared database through H2's auto server, on loopback.
        System.setProperty("h2.bindAddress", "127.0.0.1");
        try {
            DriverManager.registerDriver(new SqlServerStub());
        } catch (SQLException ex) {
            throw new ExceptionInInitializerError(ex);
        }
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String file = Path.of(url.substring(PREFIX.length())).toAbsolutePath().toString();
        Connection h2 = DriverManager.getConnection("jdbc:h2:file:" + file
                + ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;IGNORECASE=TRUE;AUTO_SERVER=TRUE", info);
        try (Statement stmt = h2.createStatement();
                ResultSet rs = stmt.executeQuery("select count(*) from INFORMATION_SCHEMA.TABLES where TABLE_NAME='Customers'")) {
            rs.next();
            if (rs.getInt(1) == 0) {
                stmt.execute("RUNSCRIPT FROM 'schema.sql'");
            }
        }
        return (Connection) wrap(h2, Connection.class);
    }

    /**
     * T-SQL text as H2 takes it.
     */
    static String toH2(String sql) {
        return CONVERT_106.matcher(sql).replaceAll("FORMATDATETIME($1,'dd MMM yyyy','en')");
    }

    /**
     * Passes each call on to target, rewriting the SQL text that it is given and the dates bound
     * as strings, and wraps the statements that it hands back the same way.
     */
    static Object wrap(Object target, Class<?> type) {
        return Proxy.newProxyInstance(SqlServerStub.class.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Method call = method;
            Object[] values = args;
            String name = method.getName();
            if (values != null && values.length > 0 && values[0] instanceof String
                    && (name.startsWith("prepare") || name.startsWith("execute") || name.equals("addBatch"))) {
                values[0] = toH2((String) values[0]);
            }
            if (name.equals("setString") && values[1] instanceof String && US_DATE.matcher((String) values[1]).matches()) {
                call = PreparedStatement.class.getMethod("setDate", int.class, java.sql.Date.class);
                values = new Object[]{values[0], java.sql.Date.valueOf(LocalDate.parse((String) values[1], MDY))};
            }
            Object result;
            try {
                result = call.invoke(target, values);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            if (result instanceof PreparedStatement) {
                return wrap(result, PreparedStatement.class);
            }
            if (result instanceof Statement) {
                return wrap(result, Statement.class);
            }
            return result;
        });
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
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
    public Logger getParentLogger() {
        return Logger.getLogger("stubs");
    }
}
