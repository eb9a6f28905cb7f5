/*
 * Hands out the letterhead lines for invoices; each getter returns its key from config.properties,
 * or an empty string when the key or the whole file is missing.
 */
package core;

import java.util.Properties;

/**
 * The company letterhead printed on invoices, from config.properties.
 */
public class CompSession {

    /**
     * Read once when the instance is made, so later edits to the file show only in new instances.
     */
    private final Properties prop = DBAccess.settingsOrNone();

    public String getCompName() {
        return prop.getProperty("CompName", "");
    }

    public String getAddress() {
        return prop.getProperty("Address", "");
    }

    public String getAddress1() {
        return prop.getProperty("Address1", "");
    }

    public String getAddress2() {
        return prop.getProperty("Address2", "");
    }

    public String getAddress3() {
        return prop.getProperty("Address3", "");
    }

    public String getTel() {
        return prop.getProperty("Tel", "");
    }

    public String getTel1() {
        return prop.getProperty("Tel1", "");
    }

    public String getemail() {
        return prop.getProperty("Email", "");
    }
}
