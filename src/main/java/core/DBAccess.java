package core;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Opens the database connection named in config.properties: the JDBC driver class (DBDriver),
 * the URL (DBUrl) and the login (DBUser, DBPassword).
 */
public class DBAccess {

    public Connection getConnection() throws SQLException, ClassNotFoundException {
        try {
            return open(settings());
        } catch (FileNotFoundException ex) {
            throw new SQLException(ex.getMessage(), ex);
        }
    }

    static Connection open(Properties prop) throws SQLException, ClassNotFoundException {
        Class.forName(prop.getProperty("DBDriver"));
        return DriverManager.getConnection(prop.getProperty("DBUrl"), prop.getProperty("DBUser"), prop.getProperty("DBPassword"));
    }

    /**
     * Reads config.properties from the working directory, the folder the program runs from.
     */
    static Properties settings() throws FileNotFoundException {
        Properties prop = new Properties();
        FileReader in = new FileReader("config.properties");
        try (in) {
            prop.load(in);
        } catch (IOException ex) {
            Logger.getLogger(DBAccess.class.getName()).log(Level.SEVERE, null, ex);
        }
        return prop;
    }

    /**
     * The settings, or none when config.properties is missing, which is logged.
     */
    static Properties settingsOrNone() {
        try {
            return settings();
        } catch (FileNotFoundException ex) {
            Logger.getLogger(DBAccess.class.getName()).log(Level.SEVERE, null, ex);
            return new Properties();
        }
    }
}
