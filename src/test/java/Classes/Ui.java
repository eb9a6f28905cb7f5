/*
 * Helpers for Swing window tests, run against the database that core.DBAccess connects to. reset
 * disposes every window, then empties three tables and reloads ROWS, so it belongs before each
 * test. act runs a step on the event thread while the calling thread answers any dialogs the step
 * opens. window, find and get reach the parts a test checks, and click, clickRows and type send
 * synthetic events straight to components. query reads back what a step wrote.
 */
package Classes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helpers: the rows in the database stand-in, the windows' own parts, and a user who answers
 * Yes or OK to every dialog that a step opens.
 */
final class Ui {

    /**
     * sql runs these in array order, one statement each. The ids in Student_Training's second
     * column and student_scores' first column repeat the Customers ids.
     */
    static final String[] ROWS = {
        "INSERT INTO Customers VALUES ('000101','Adams','Grace','Ada','Lagos','0801','grace@example.com')",
        "INSERT INTO Customers VALUES ('000102','Bello','Musa','Ali','Abuja','0802','musa@example.com')",
        "INSERT INTO Customers VALUES ('000103','Okafor','Ngozi','Ann','Lagos','0803','ngozi@example.com')",
        "INSERT INTO Customers VALUES ('000104','Adewale','Tunde','Bo','Abuja','0804','tunde@example.com')",
        "INSERT INTO Student_Training VALUES ('T1','000101','Welding','B1',150000,150000,'2026-01-05','2026-03-05','2026-01-02','Active_Exam','Confirmed','No')",
        "INSERT INTO Student_Training VALUES ('T2','000102','Welding','B1',150000,100000,'2026-01-05','2026-03-05','2026-01-03','Active_Exam','Confirmed','No')",
        "INSERT INTO Student_Training VALUES ('T3','000103','Safety','B2',90000,90000,'2026-02-12','2026-03-12','2026-02-10','Active_Exam','Confirmed','No')",
        "INSERT INTO Student_Training VALUES ('T4','000104','Safety','B2',90000,0,'2026-02-12','2026-03-12','2026-02-15','Active','Unconfirmed','No')",
        "INSERT INTO Student_Training VALUES ('T5','000101','Safety','B3',90000,90000,'2026-03-02','2026-04-02','2026-03-01','Completed','Confirmed','No')",
        "INSERT INTO Student_Training VALUES ('T6','000104','Welding','B2',150000,150000,'2026-03-09','2026-05-09','2026-03-05','Active_Exam','Confirmed','No')",
        "INSERT INTO Student_Training VALUES ('T7','000102','Safety','B3',90000,90000,'2026-03-09','2026-04-09','2026-03-06','Paused','Confirmed','No')",
        "INSERT INTO student_scores VALUES ('000101','T1','78','2026-03-06','Welding')",
        "INSERT INTO student_scores VALUES ('000102','T2','64','2026-03-06','Welding')",
        "INSERT INTO student_scores VALUES ('000103','T3','55','2026-03-13','Safety')",
    };

    /**
     * Empties the tables, loads ROWS and closes every window left open.
     */
    static void reset() throws Exception {
        // Disposal runs on the event thread and finishes before any table changes, so no open
        // window is still showing the old rows.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
        // Tables are emptied in the reverse of the order ROWS loads them.
        sql("DELETE FROM student_scores", "DELETE FROM Student_Training", "DELETE FROM Customers");
        sql(ROWS);
    }

    static void sql(String... statements) throws Exception {
        // Each call opens and closes its own connection. The first statement that throws stops the
        // rest.
        try (Connection c = new core.DBAccess().getConnection(); Statement s = c.createStatement()) {
            for (String q : statements) {
                s.execute(q);
            }
        }
    }

    /**
     * The first column of each row that the query returns, as text.
     */
    static List<String> query(String sql) throws Exception {
        // A query with no rows gives an empty list, and a SQL NULL in the first column adds null.
        List<String> values = new ArrayList<>();
        try (Connection c = new core.DBAccess().getConnection(); Statement s = c.createStatement();
                ResultSet rs = s.executeQuery(sql)) {
            while (rs.next()) {
                values.add(rs.getString(1));
            }
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object owner, String name) {
        try {
            // getDeclaredField searches only the owner's own class, not its superclasses. A
            // missing or unreadable field becomes an AssertionError, which fails the test. A wrong
            // T only shows up as a ClassCastException at the caller.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException ex) {
            throw new AssertionError(ex);
        }
    }

    /**
     * Runs a step on the event thread, as a click or a key would, answering Yes or OK to each
     * dialog it opens, and returns the messages of those dialogs.
     */
    static List<String> act(Runnable step) throws Exception {
        List<String> messages = new ArrayList<>();
        // Identity membership means each pane is recorded and answered once, even though the loop
        // sees it again on every poll while it stays open.
        Set<JOptionPane> answered = Collections.newSetFromMap(new IdentityHashMap<>());
        AtomicReference<Throwable> error = new AtomicReference<>();
        // The step waits on the event thread from this helper thread. That leaves the calling
        // thread free to find a modal dialog that is blocking the step.
        Thread done = new Thread(() -> {
            try {
                SwingUtilities.invokeAndWait(step);
            } catch (Exception ex) {
                // invokeAndWait wraps the step's own exception in InvocationTargetException, and
                // getCause unwraps it. An interrupt has no cause and so records nothing.
                error.set(ex.getCause());
            }
        });
        done.start();
        // The step gets 30 seconds. A dialog this loop cannot answer keeps the step blocked until
        // then.
        long end = System.currentTimeMillis() + 30000;
        while (done.isAlive()) {
            for (Window w : Window.getWindows()) {
                // Only showing JDialogs are searched, and the first JOptionPane found depth-first
                // counts.
                JOptionPane pane = w instanceof JDialog && w.isShowing() ? find(w, JOptionPane.class) : null;
                if (pane != null && answered.add(pane)) {
                    messages.add(String.valueOf(pane.getMessage()));
                    // Setting the value closes the pane's dialog, so the modal call returns and
                    // the step goes on. YES_OPTION and OK_OPTION are both 0, so this also accepts
                    // OK and message dialogs.
                    SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.YES_OPTION));
                }
            }
            if (System.currentTimeMillis() > end) {
                fail("step still running: " + messages);
            }
            // Polls every 20 ms until the step's thread ends.
            Thread.sleep(20);
        }
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return messages;
    }

    /**
     * Depth-first search that returns c itself when it matches, or null when nothing in the tree
     * does.
     */
    static <T> T find(Component c, Class<T> type) {
        if (type.isInstance(c)) {
            return type.cast(c);
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                T found = find(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The showing window of that type, waiting for it to open.
     */
    static <T extends Window> T window(Class<T> type) throws Exception {
        List<T> all = windows(type);
        // Up to 200 retries of 50 ms, about 10 seconds, before failing.
        for (int i = 0; all.isEmpty() && i < 200; i++) {
            Thread.sleep(50);
            all = windows(type);
        }
        if (all.isEmpty()) {
            fail("no " + type.getSimpleName() + " window");
        }
        // When several are showing, the last one listed by Window.getWindows is returned.
        return all.get(all.size() - 1);
    }

    static <T extends Window> List<T> windows(Class<T> type) {
        List<T> all = new ArrayList<>();
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                all.add(type.cast(w));
            }
        }
        return all;
    }

    static void click(Component c) {
        click(c, 1, 1);
    }

    static void click(Component c, int x, int y) {
        // dispatchEvent delivers the event right away on the calling thread. Only MOUSE_CLICKED is
        // sent, with no press or release, using button 1, one click and no modifiers.
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1));
    }

    /**
     * Selects the rows, the last as a click on it would.
     */
    static void clickRows(JTable table, int... rows) {
        // For rows {0, 2}, both rows are selected and then cell (2, 0) is clicked 2 pixels inside
        // its corner. Empty rows clear the selection and then throw
        // ArrayIndexOutOfBoundsException.
        table.clearSelection();
        for (int row : rows) {
            table.addRowSelectionInterval(row, row);
        }
        Rectangle cell = table.getCellRect(rows[rows.length - 1], 0, true);
        click(table, cell.x + 2, cell.y + 2);
    }

    /**
     * Ticking "Select All" selects every row of the list, unticking clears the selection.
     */
    static void selectAllTicksAndClears(JCheckBox box, JTable table) throws Exception {
        // Going through act answers any dialog that the tick opens.
        act(box::doClick);
        assertEquals(table.getRowCount(), table.getSelectedRowCount());
        act(box::doClick);
        assertEquals(0, table.getSelectedRowCount());
    }

    /**
     * The items of a combo, sorted.
     */
    static List<String> items(JComboBox<String> combo) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < combo.getItemCount(); i++) {
            items.add(combo.getItemAt(i));
        }
        // Sorting makes comparisons ignore the combo's own order.
        Collections.sort(items);
        return items;
    }

    static void type(JTextField field, String text) {
        field.setText(text);
        // setText fires no key event, so a KEY_RELEASED carrying the last character is sent for
        // key listeners to react to. Empty text throws StringIndexOutOfBoundsException.
        field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, text.charAt(text.length() - 1)));
    }

    /**
     * The values of one column, top to bottom.
     */
    static List<Object> column(JTable table, int col) {
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < table.getRowCount(); i++) {
            // getValueAt takes view indexes, so values come in displayed order, after any sorting.
            values.add(table.getValueAt(i, col));
        }
        return values;
    }

    /**
     * Sets one line of config.properties in the folder the tests run from, for windows made
     * after it.
     */
    static void setting(String key, String value) throws Exception {
        Path config = Path.of("config.properties");
        // The key is a regex anchored per line by (?m), and every matching line is replaced. If
        // the key is absent the file is left unchanged and no line is added.
        String text = Files.readString(config).replaceAll("(?m)^" + key + "=.*$", key + "=" + value);
        Files.writeString(config, text);
    }
}
