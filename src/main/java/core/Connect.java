package core;

import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The same connection as DBAccess, for callers that handle no SQL exception: the settings are
 * read when it is made, and getConnection gives null when the database cannot be reached.
 */
public class Connect {

    private final Properties prop;

    public Connect() throws FileNotFoundException {
        prop = DBAccess.settings();
    }

    public Connection getConnection() {
        try {
            return DBAccess.open(prop);
        } catch (SQLException | ClassNotFoundException ex) {
            Logger.getLogger(Connect.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }
}
