/*
 * Opens the Student Approval window through its main after Ui.reset, before each test, and drives
 * it through components found by name. Each test checks what the table, the dialog messages and
 * the database show after an action, so changes one test makes to the rows never carry into the
 * next. The list that act returns is compared, in order, with the messages the action raised.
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
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import cashier.property.CreditLeger;

/**
 * The Student Approval window, as its main opens it, on the rows of Ui.ROWS.
 */
class CertAprovalTest {

    CertAproval window;
    JTable list;

    @BeforeEach
    void open() throws Exception {
        Ui.reset();
        CertAproval.main(new String[0]);
        window = Ui.window(CertAproval.class);
        list = get(window, "spreadsheet");
    }

    @Test
    void opensWithEnrolmentsWaitingForApprovalAndEachCourse() throws Exception {
        // Cust_ID is column 0 and Trans_ID column 6; names read last, first, middle, in capitals.
        assertEquals(List.of("000101", "000102", "000103"), column(list, 0));
        assertEquals(List.of("T1", "T2", "T3"), column(list, 6));
        assertEquals("ADAMS GRACE ADA", list.getValueAt(0, 1));
        JComboBox<String> course = get(window, "course");
        assertEquals("All", course.getItemAt(0));
        // All comes first, then each course once.
        assertEquals(List.of("All", "Safety", "Welding"), Ui.items(course));
    }

    @Test
    void studentNameListsPrefixOfLastOrFirstName() throws Exception {
        JTextField name = get(window, "lastname");
        // Each typing replaces the search: ad matches a last name, Ng a first name, and x no one,
        // which leaves an empty table.
        act(() -> Ui.type(name, "ad"));
        assertEquals(List.of("000101"), column(list, 0));
        act(() -> Ui.type(name, "Ng"));
        assertEquals(List.of("000103"), column(list, 0));
        act(() -> Ui.type(name, "x"));
        assertEquals(0, list.getRowCount());
    }

    @Test
    void courseListsThatCourseAndAllListsAllAgain() throws Exception {
        JComboBox<String> course = get(window, "course");
        act(() -> course.setSelectedItem("Safety"));
        assertEquals(List.of("000103"), column(list, 0));
        act(() -> course.setSelectedItem("All"));
        assertEquals(3, list.getRowCount());
    }

    @Test
    void approveCompletesEverySelectedEnrolment() throws Exception {
        JButton approve = get(window, "printed");
        // With no row chosen only the warning appears, and T1 stays Active_Exam.
        assertEquals(List.of("No Student selected."), act(approve::doClick));
        assertEquals(List.of("Active_Exam"), query("select Status from Student_Training where Trans_ID='T1'"));

        act(() -> clickRows(list, 0, 2));
        // One confirmation for the whole selection, then one success message per row; the reloaded
        // list keeps only the unapproved T2.
        List<String> messages = act(approve::doClick);
        assertEquals(List.of("Sure you to approve this student?", "Student Approved.", "Student Approved."), messages);
        // T5 is left out so the check counts only what this test approved.
        assertEquals(List.of("T1", "T3"), query("select Trans_ID from Student_Training where Status='Completed' and Trans_ID<>'T5' order by Trans_ID"));
        assertEquals(List.of("T2"), column(list, 6));
    }

    @Test
    void accountStatementOpensWithTheStudentsTransactions() throws Exception {
        act(() -> clickRows(list, 1));
        act(((JButton) get(window, "jButton1"))::doClick);
        CreditLeger statement = Ui.window(CreditLeger.class);
        assertEquals("000102", statement.NewCustID.getText());
        assertEquals("BELLO MUSA ALI", statement.jTextField1.getText());
        // T7 is not in the approval list, yet the statement shows it: it lists every transaction
        // of the student.
        assertEquals(List.of("T2", "T7"), column(get(statement, "transactions"), 0));
    }

    @Test
    void pauseTrainingPausesTheSelectedEnrolment() throws Exception {
        act(() -> clickRows(list, 1));
        act(window::pauseTraining);
        // T7 is already Paused in the reset rows, as the Paused filter of the Student Database
        // test shows, so only T2 changed here.
        assertEquals(List.of("T2", "T7"), query("select Trans_ID from Student_Training where Status='Paused' order by Trans_ID"));
    }

    @Test
    void exportWritesTheListToTheWorkbook() throws Exception {
        File xls = new File("C:/DatabaseReports/student.xls");
        // Deleting first means a file left by an earlier run cannot pass the test.
        xls.delete();
        List<String> messages = act(() -> click(get(window, "eportToExcel")));
        assertEquals(List.of("Data Exported Successfully to C:/DatabaseReports/student.xls"), messages);
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(xls))) {
            HSSFSheet sheet = book.getSheetAt(0);
            assertEquals("Course", sheet.getRow(0).getCell(2).getStringCellValue());
            // Row 0 holds the headings, so three students end at row 3.
            assertEquals(3, sheet.getLastRowNum());
            assertEquals("000103", sheet.getRow(3).getCell(0).getStringCellValue());
        }
    }

    @Test
    void smsWindowGetsThePhoneNumbersOfTheSelectedStudents() throws Exception {
        act(() -> clickRows(list, 0, 2));
        act(() -> click(get(window, "sendSMS")));
        // Each selected student's number is followed by a comma, in row order.
        assertEquals("0801,0803,", Ui.window(SMSAlart.class).jTextArea2.getText());
        assertEquals(1, Ui.windows(SMSAlart.class).size());
        // The second send replaces the text in the same window rather than adding to it.
        act(() -> clickRows(list, 1));
        act(() -> click(get(window, "sendSMS")));
        assertEquals("0802,", Ui.window(SMSAlart.class).jTextArea2.getText());
    }

    @Test
    void refreshReloadsAndSelectAllSelectsEveryRow() throws Exception {
        Ui.sql("INSERT INTO student_scores VALUES ('000104','T6','70','2026-03-20','Welding')",
                "INSERT INTO Student_Training VALUES ('T8','000103','Rigging','B4',80000,0,'2026-04-06','2026-05-06','2026-04-01','Active','Unconfirmed','No')");
        act(() -> click(get(window, "refresh")));
        // The new score row brings T6 into the list, while the new T8 enrolment only adds Rigging
        // to the course choices.
        assertEquals(List.of("T1", "T2", "T3", "T6"), column(list, 6));
        assertEquals(List.of("All", "Rigging", "Safety", "Welding"), Ui.items(get(window, "course")));

        // The select-all box is checked against the reloaded list.
        Ui.selectAllTicksAndClears(get(window, "jCheckBox1"), list);
    }

    @Test
    void rowClickHidesApprovalFromSalesOnly() throws Exception {
        JButton approve = get(window, "printed");
        act(() -> clickRows(list, 0));
        assertTrue(approve.isVisible());

        // The window is closed and opened again so that it starts with the new Department.
        Ui.setting("Department", "Sales");
        try {
            act(window::dispose);
            CertAproval.main(new String[0]);
            CertAproval sales = Ui.window(CertAproval.class);
            JTable salesList = get(sales, "spreadsheet");
            act(() -> clickRows(salesList, 0));
            assertFalse(((JButton) get(sales, "printed")).isVisible());
        } finally {
            Ui.setting("Department", "Admin");
        }
    }
}
