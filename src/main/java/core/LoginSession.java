package core;

import java.util.Properties;

/**
 * The signed-in staff member. No sign-in screen is part of these windows, so the department
 * comes from the Department setting in config.properties.
 */
public class LoginSession {

    private final Properties prop = DBAccess.settingsOrNone();

    public String getDepartment() {
        return prop.getProperty("Department", "");
    }
}
