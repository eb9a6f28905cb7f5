/*
 * Shows one customer's training transactions in a read-only table under the ID and name fields. A
 * caller fills the public NewCustID and jTextField1 fields and then calls SearchgetTransaction,
 * which queries with that ID and swaps in a new table model. The constructor only builds the
 * widgets and opens the one connection that every search reuses.
 */
package cashier.property;

import java.awt.BorderLayout;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * The account statement of one customer: the ID and name that the caller sets, and the
 * customer's Student_Training transactions, which SearchgetTransaction lists.
 */
public class CreditLeger extends javax.swing.JFrame {

    /**
     * Opened once in the constructor and shared by every search; it stays null when opening fails,
     * and the failure is only logged.
     */
    private Connection connect;

    public CreditLeger() {
        initComponents();
        try {
            connect = new core.DBAccess().getConnection();
        } catch (SQLException | ClassNotFoundException ex) {
            Logger.getLogger(CreditLeger.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Lists the transactions of the customer whose ID is in NewCustID, oldest entry first.
     */
    public void SearchgetTransaction() {
        // Raw Vectors, because DefaultTableModel takes its rows as a Vector of Vectors and its
        // headings as a Vector.
        Vector columnNames = new Vector();
        Vector data = new Vector();
        String sql = "select Trans_ID,Course,Batch,Entry_Date,Amount_Due,Amount_Paid,Payment_Status from Student_Training WHERE Cust_ID=? order by Entry_Date";
        try (PreparedStatement stmt = connect.prepareStatement(sql)) {
            // The ID is bound as a parameter, so its text never becomes part of the SQL; an empty
            // field searches for an empty Cust_ID.
            stmt.setString(1, NewCustID.getText());
            // Closing the statement at the end of the try also closes this ResultSet, as JDBC
            // requires.
            ResultSet rs = stmt.executeQuery();
            ResultSetMetaData md = rs.getMetaData();
            int columns = md.getColumnCount();
            // JDBC columns count from 1, and the headings are the database column names, such as
            // Trans_ID.
            for (int i = 1; i <= columns; i++) {
                columnNames.addElement(md.getColumnName(i));
            }
            while (rs.next()) {
                Vector row = new Vector(columns);
                for (int i = 1; i <= columns; i++) {
                    row.addElement(rs.getObject(i));
                }
                data.addElement(row);
            }
            // Each call replaces the whole model, so rows from an earlier customer vanish; the
            // override makes every cell read-only.
            transactions.setModel(new DefaultTableModel(data, columnNames) {
                @Override
                public boolean isCellEditable(int row, int col) {
                    return false;
                }
            });
        } catch (SQLException sqlex) {
            // On failure the message goes to standard output and the table keeps its previous
            // model.
            System.out.println(sqlex.toString());
        }
    }

    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        NewCustID = new JTextField(8);
        jLabel2 = new JLabel();
        jTextField1 = new JTextField(24);
        jScrollPane1 = new JScrollPane();
        transactions = new JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Account Statement");

        jLabel1.setText("Customer ID:");
        // Not typed in: the caller sets the ID through the public field before searching.
        NewCustID.setEditable(false);
        jLabel2.setText("Name:");
        jTextField1.setEditable(false);
        jPanel1.add(jLabel1);
        jPanel1.add(NewCustID);
        jPanel1.add(jLabel2);
        jPanel1.add(jTextField1);

        transactions.setShowGrid(true);
        jScrollPane1.setViewportView(transactions);

        getContentPane().add(jPanel1, BorderLayout.NORTH);
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);
        pack();
    }

    private JPanel jPanel1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JScrollPane jScrollPane1;
    private JTable transactions;
    public JTextField NewCustID;
    public JTextField jTextField1;
}
