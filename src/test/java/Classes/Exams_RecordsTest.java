/*
 * Opens the Student Database window through its main after Ui.reset and drives its filters,
 * buttons and public methods, checking the main list, the score list, the name tab and the
 * database. Most filter checks go through listed. Several tests chain filters to show that a later
 * choice narrows within the earlier ones rather than replacing them.
 */
package Classes;

import static Classes.Ui.act;
import static Classes.Ui.click;
import static Classes.Ui.clickRows;
import static Classes.Ui.column;
import static Classes.Ui.get;
import static Classes.Ui.query;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JFrame;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

import cashier.property.CreditLeger;

/**
 * The Student Database window, as its main opens it, on the rows of Ui.ROWS.
 */
class Exams_RecordsTest {

    Exams_Records window;
    JTable list;
    JLabel total;

    @BeforeEach
    void open() throws Exception {
        Ui.reset();
        Exams_Records.main(new String[0]);
        window = Ui.window(Exams_Records.class);
        list = get(window, "spreadsheet");
        total = get(window, "jLabel10");
    }

    void choose(String combo, String item) throws Exception {
        JComboBox<?> box = get(window, combo);
        act(() -> box.setSelectedItem(item));
    }

    void listed(List<String> transIds) {
        // Trans_ID is the last column, whatever the column set, and the count label must match the
        // row count as text.
        assertEquals(transIds, column(list, list.getColumnCount() - 1));
        assertEquals(String.valueOf(transIds.size()), total.getText());
    }

    @Test
    void opensWithEveryConfirmedEnrolment() throws Exception {
        // T4 is missing: its payment is unconfirmed, as the payment filter below shows.
        listed(List.of("T1", "T2", "T3", "T5", "T6", "T7"));
        // At opening, column 5 holds the date as day, short month and year.
        assertEquals("05 Jan 2026", list.getValueAt(0, 5));
        assertEquals("ADAMS GRACE ADA", list.getValueAt(0, 1));
    }

    @Test
    void studentNameSearchesLastOrFirstNamePrefix() throws Exception {
        JTextField name = get(window, "lastname");
        act(() -> Ui.type(name, "ad"));
        // T1 and T5 belong to 000101; T6 belongs to 000104, whose name matches too.
        listed(List.of("T1", "T5", "T6"));
        act(() -> Ui.type(name, "mu"));
        // mu matches MUSA, the first name of 000102, who has T2 and T7.
        listed(List.of("T2", "T7"));
    }

    @Test
    void locationListsThatBranchAndAllGoesBack() throws Exception {
        choose("jComboBox2", "Lagos");
        listed(List.of("T1", "T3", "T5"));
        choose("jComboBox2", "All");
        listed(List.of("T1", "T2", "T3", "T5", "T6", "T7"));
    }

    @Test
    void paymentStatusWithinTheLocation() throws Exception {
        choose("payment", "Unconfirmed");
        listed(List.of("T4"));
        choose("jComboBox2", "Abuja");
        choose("payment", "Confirmed");
        // Abuja stays chosen while Confirmed is applied, so both filters hold.
        listed(List.of("T2", "T6", "T7"));
    }

    @Test
    void trainingStatusWithinTheCourse() throws Exception {
        choose("status", "Paused");
        listed(List.of("T7"));
        choose("course", "Safety");
        choose("status", "Completed");
        // Completed within Safety gives T5, and Active within Welding gives no rows.
        listed(List.of("T5"));
        choose("course", "Welding");
        choose("status", "Active");
        assertEquals(0, list.getRowCount());
    }

    @Test
    void courseWithinTheLocation() throws Exception {
        choose("course", "Welding");
        listed(List.of("T1", "T2", "T6"));
        choose("jComboBox2", "Lagos");
        // Course is chosen again, by way of All, after Lagos is set, so Welding is applied within
        // Lagos.
        choose("course", "All");
        choose("course", "Welding");
        listed(List.of("T1"));
        // With this choice, column 5 is headed Amount Paid rather than holding the date.
        assertEquals("Amount Paid", list.getColumnName(5));
    }

    @Test
    void dateRangeWithinTheCourse() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        JDateChooser from = get(window, "from");
        JDateChooser to = get(window, "to");
        JButton search = get(window, "jButton3");
        // The chooser dates are set directly and take effect only when jButton3 is clicked.
        from.setDate(day.parse("2026-01-01"));
        to.setDate(day.parse("2026-01-31"));
        act(search::doClick);
        listed(List.of("T1", "T2"));
        choose("course", "Safety");
        from.setDate(day.parse("2026-02-01"));
        to.setDate(day.parse("2026-02-28"));
        act(search::doClick);
        // T4 is listed here, though the opening list leaves it out, so the date search within a
        // course doesn't hold to confirmed rows.
        listed(List.of("T3", "T4"));
    }

    @Test
    void exportRefreshAndSelectAll() throws Exception {
        File xls = new File("C:/DatabaseReports/student.xls");
        xls.delete();
        act(() -> click(get(window, "eportToExcel")));
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(xls))) {
            // Row 0 is the heading row, so six rows end at 6; column 9 of the last row is its
            // Trans_ID.
            assertEquals(6, book.getSheetAt(0).getLastRowNum());
            assertEquals("T7", book.getSheetAt(0).getRow(6).getCell(9).getStringCellValue());
        }

        Ui.sql("UPDATE Student_Training SET Payment_Status='Confirmed' WHERE Trans_ID='T4'",
                "INSERT INTO Student_Training VALUES ('T8','000103','Rigging','B4',80000,0,'2026-04-06','2026-05-06','2026-04-01','Active','Unconfirmed','No')");
        act(() -> click(get(window, "refresh")));
        // After the update T4 shows, T8 still doesn't, and Rigging joins both course lists.
        listed(List.of("T1", "T2", "T3", "T4", "T5", "T6", "T7"));
        assertEquals(List.of("All", "Rigging", "Safety", "Welding"), Ui.items(get(window, "course")));
        assertEquals(List.of("All", "Rigging", "Safety", "Welding"), Ui.items(get(window, "course1")));

        Ui.selectAllTicksAndClears(get(window, "jCheckBox1"), list);
    }

    @Test
    void publicCallsConfirmPausePaymentAndSms() throws Exception {
        // The public methods are called directly and act on the rows selected in the list.
        choose("payment", "Unconfirmed");
        act(() -> clickRows(list, 0));
        // UpdatePayment asks once, then confirms T4, the only unconfirmed row.
        assertEquals(List.of("Are you sure you want to confirm this Payment?", "Payment Confirmed."), act(window::UpdatePayment));
        assertEquals(List.of("Confirmed"), query("select Payment_Status from Student_Training where Trans_ID='T4'"));

        choose("payment", "All");
        choose("jComboBox2", "Abuja");
        choose("course", "Welding");
        act(() -> clickRows(list, 0, 1));
        act(window::pauseTraining);
        // Rows 0 and 1 of Abuja Welding are T2 and T6; T7 was already Paused.
        assertEquals(List.of("T2", "T6", "T7"), query("select Trans_ID from Student_Training where Status='Paused' order by Trans_ID"));

        // sendsms throws a checked exception, so it is wrapped to fit act; any failure turns into
        // an AssertionError and fails the test.
        Runnable sms = () -> {
            try {
                window.sendsms();
            } catch (Exception ex) {
                throw new AssertionError(ex);
            }
        };
        act(sms);
        // 0802 and 0804 belong to 000102 and 000104, the owners of T2 and T6.
        assertEquals("0802,0804,", Ui.window(SMSAlart.class).jTextArea2.getText());
        assertEquals(1, Ui.windows(SMSAlart.class).size());
        act(() -> clickRows(list, 1));
        act(sms);
        assertEquals("0804,", Ui.window(SMSAlart.class).jTextArea2.getText());
    }

    @Test
    void pickListFillsTheNameConfirmationTab() throws Exception {
        act(() -> click(get(window, "CustSearch1")));
        JFrame pick = Ui.window(Exams_Records.CustomerSearch.class);
        JTable customers = get(pick, "customerTable");
        // The pick list opens with all four customers, in this order.
        assertEquals(List.of("000101", "000104", "000102", "000103"), column(customers, 0));
        act(() -> Ui.type(get(pick, "searchLName"), "ok"));
        assertEquals(List.of("000103"), column(customers, 0));
        act(() -> Ui.type(get(pick, "searchMobileNo"), "0802"));
        // The mobile number finds 000102, whose last name does not contain ok, so this search
        // replaces the name search rather than narrowing it.
        assertEquals(List.of("000102"), column(customers, 0));

        act(() -> clickRows(customers, 0));
        // Picking a row closes the pick list and fills the ID, the full name and the separate name
        // fields.
        assertFalse(pick.isDisplayable());
        assertEquals("000102", ((JTextField) get(window, "NewCustID1")).getText());
        assertEquals("BELLO MUSA ALI", ((JTextField) get(window, "CustName1")).getText());
        assertEquals("MUSA", ((JTextField) get(window, "rfname")).getText());
    }

    @Test
    void changeThenSaveWritesTheCorrectedName() throws Exception {
        JTextField id = get(window, "NewCustID1");
        JTextField last = get(window, "rlname");
        JTextField first = get(window, "rfname");
        JTextField middle = get(window, "rmname");
        JButton change = get(window, "jButton4");
        act(() -> id.setText("000103"));
        // The first click only unlocks the three name fields.
        act(change::doClick);
        assertTrue(last.isEnabled() && first.isEnabled() && middle.isEnabled());
        act(() -> {
            last.setText("OKAFOR-EZE");
            first.setText("NGOZI");
            middle.setText("ANNE");
        });
        // The second click saves all three parts, shows one message, locks the fields again and
        // sets the button back to Change.
        assertEquals(List.of("Student Name Updated Successfully."), act(change::doClick));
        assertEquals(List.of("OKAFOR-EZE NGOZI ANNE"), query("select LastName+' '+FirstName+' '+MiddleName from Customers where Cust_ID='000103'"));
        assertFalse(last.isEnabled());
        assertEquals("Change", change.getText());
    }

    @Test
    void accountStatementForTheRegNo() throws Exception {
        act(() -> ((JTextField) get(window, "NewCustID1")).setText("000101"));
        // jButton1 takes the ID typed into NewCustID1; the statement lists both of 000101's
        // enrolments.
        act(((JButton) get(window, "jButton1"))::doClick);
        CreditLeger statement = Ui.window(CreditLeger.class);
        assertEquals("000101", statement.NewCustID.getText());
        assertEquals(List.of("T1", "T5"), column(get(statement, "transactions"), 0));
    }

    @Test
    void scoresAreListedAndSaved() throws Exception {
        JTable scores = get(window, "spreadsheet1");
        JLabel count = get(window, "jLabel13");
        // Trans_ID is column 5 of the score list and jLabel13 counts its rows; course1 narrows it
        // to Welding.
        assertEquals(List.of("T1", "T2", "T3", "T6"), column(scores, 5));
        assertEquals("4", count.getText());
        choose("course1", "Welding");
        assertEquals(List.of("T1", "T2", "T6"), column(scores, 5));
        assertEquals("3", count.getText());

        Ui.selectAllTicksAndClears(get(window, "jCheckBox2"), scores);

        JButton update = get(window, "updateScore");
        act(() -> clickRows(scores, 0, 2));
        // The confirmation comes first, then the score check rejects rows that have no score.
        assertEquals(List.of("Are you sure you want to mark this Training as Completed?", "Please enter score."), act(update::doClick));

        act(() -> {
            // Scores go in column 6 of rows 0 and 2, which are T1 and T6; T2 and T3 keep their
            // scores.
            scores.setValueAt("90", 0, 6);
            scores.setValueAt("81", 2, 6);
        });
        act(update::doClick);
        assertEquals(List.of("T1 90", "T2 64", "T3 55", "T6 81"), query("select Trans_ID+' '+Score from student_scores order by Trans_ID"));
        // The saved T6 row carries its student, its course and the day of the save.
        assertEquals(List.of("000104"), query("select Cust_ID from student_scores where Trans_ID='T6' and Course='Welding' and Date_Log=CURRENT_DATE"));
    }
}
