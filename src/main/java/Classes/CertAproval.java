/*
 * Shows students whose Student_Training row has Status 'Active_Exam', joined with Customers and
 * student_scores, so staff can approve them for a certificate, pause them, open their account
 * statement, export the list or text them. The constructor builds the widgets, opens the shared
 * connection in connect and then fills the table and the course list. Three populate methods (all
 * rows, by name prefix, by course) each rebuild the table model from the same seven-column SELECT.
 * The row actions then read the selected rows by fixed column position: 0 Cust_ID, 1 name, 2
 * Course, 6 Trans_ID.
 */
package Classes;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class CertAproval extends javax.swing.JFrame {
    
    /**
     * SysDate is formatted once, when the window is constructed, as month/day/year with two-digit
     * month and day, so it keeps the construction date for as long as the window stays open.
     */
    SimpleDateFormat sdfDate = new SimpleDateFormat("MM/dd/yyyy");
    Date now = new Date();
    String SysDate  = sdfDate.format(now);
         
    /**
     * Shared by Pupolatecourse, the three populate methods, UpdatePrint and pauseTraining; opened
     * once in the constructor and left null if core.DBAccess throws there.
     */
    private java.sql.Connection connect;
    private core.DBAccess access;
    /**
     * Holds the first whitespace-delimited token of serverName.txt in the working directory, or
     * null when that file is missing.
     */
    String getservername;
    
    /**
     * Used only by sendsms, which replaces both fields with a new core.Connect and connection on
     * every call.
     */
    private java.sql.Connection dbconn;
    private core.Connect msconn;
    /**
     * With this pattern 1234.5 formats as "1,234.50" and 0 as "0.00": grouping commas and exactly
     * two decimals.
     */
    DecimalFormat df = new DecimalFormat( "###,##0.00" );
    
    /**
     * spreadsheetMouseClicked reads its department to decide whether the approve button stays
     * visible.
     */
    private core.LoginSession staffSession;
    
    /**
     * The steps run in a fixed order: initComponents must create the labels and the table before
     * their icons and grid are set, and connect must be assigned before the two populate calls at
     * the end use it. The icon paths are relative to the working directory.
     */
    public CertAproval() {
        System.out.println("");
        initComponents();  
        setIconImage(new ImageIcon("images/invex.png").getImage());
        reportIcon.setIcon(new ImageIcon("images/reportIcon.png"));
        eportToExcel.setIcon(new ImageIcon("images/eportToExcel.png"));
        refresh.setIcon(new ImageIcon("images/refreshTable.png"));
        sendSMS.setIcon(new ImageIcon("images/sendSMS.png"));
        spreadsheet.setShowGrid(true);
            access = new core.DBAccess();
            // A failed connection is only logged, so the window still opens with connect left
            // null.
            try {
                connect = access.getConnection();
            } catch (SQLException ex) {
                Logger.getLogger(CertAproval.class.getName()).log(Level.SEVERE, null, ex);
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(CertAproval.class.getName()).log(Level.SEVERE, null, ex);
            }
            
                try {
                    // Scanner.next returns the first token, so a file holding "A B" gives "A"; the
                    // reader is closed at once, since nothing else is read.
                    java.util.Scanner inFile = new java.util.Scanner(new java.io.FileReader("serverName.txt"));
                    getservername = inFile.next();
                    inFile.close();
                } catch (java.io.FileNotFoundException ex) {
                    Logger.getLogger(CertAproval.class.getName()).log(Level.SEVERE, null, ex);
                 }
                
        // The session is created before the table is filled, because the first click on the table
        // reads its department.
        staffSession = new core.LoginSession();
        // The table is loaded before the course list, and both use connect.
        PopulateSalesSummary();
        Pupolatecourse();
    }
    
    /**
     * Small holder whose toString returns its label, so a Swing list or combo box that shows it
     * would display that label as its text.
     */
    class TypeEntry {
    
    private String label;
    
    public TypeEntry(String label) {

      this.label = label;
    }

    

    

    public String toString() {

      return label;
    }
  }  
    
    //POPULATE COURSE LIST
    public void Pupolatecourse(){
        // DISTINCT gives each course once per query. addItem appends after the "All" entry set in
        // initComponents, so "All" stays first, and trim removes leading and trailing blanks from
        // each name. A course already in the list is not added again, so a refresh adds only new
        // courses.
        String sql = "select DISTINCT(Course) from Student_Training";
        try{
            
            // A plain Statement is enough here, as the query takes no input.
            java.sql.Statement stmt = connect.createStatement();           
            java.sql.ResultSet rs = stmt.executeQuery(sql);         
            while(rs.next()){ 
                // trim makes " X " and "X" the same entry, so a course stored with stray blanks is
                // still listed once.
                String name = rs.getString(1).trim();
                // The cast holds because initComponents gives course a DefaultComboBoxModel;
                // getIndexOf compares with equals, so names differing only in case count as two
                // courses.
                if(((DefaultComboBoxModel<String>)course.getModel()).getIndexOf(name) == -1){
                    course.addItem(name);
                }
            }          
            // Closing the statement also closes its result set.
            stmt.close();                      
        }catch(SQLException sqlex){
            System.out.println(sqlex.toString());
        }
        
    }
    
    //APPROVE SELECTED STUDENTS
    public void UpdatePrint(){
        try{
            // getSelectedRow returns -1 when no row is selected, so nothing is updated and no
            // confirm dialog is shown.
            if(spreadsheet.getSelectedRow() == - 1){
                JOptionPane.showMessageDialog(this, "No Student selected.","Loading Error",JOptionPane.ERROR_MESSAGE); 
                return;
            }
            // With a null parent the dialog is centred on screen; only YES continues, while NO,
            // CANCEL and closing the dialog all fall to default and change nothing.
            int confirm = JOptionPane.showConfirmDialog(null, "Sure you to approve this student?");
                switch (confirm) {
                    case JOptionPane.YES_OPTION:
                        // getSelectedRows gives view indexes, and getValueAt takes view indexes
                        // too, so the two stay matched.
                        int[] selected = spreadsheet.getSelectedRows();
                        for(int i = 0; i < selected.length; i++){
                        int select = selected[i];
                        // Columns 6 and 2 are Trans_ID and Course in the SELECT of the populate
                        // methods; reordering that SELECT changes which values are bound here. The
                        // casts need the driver to return both as String.
                        String transId = (String)spreadsheet.getValueAt(select, 6);
                        String course = (String)spreadsheet.getValueAt(select, 2);
                        // Matching on both Trans_ID and Course limits the update to this course's
                        // row of the transaction; both values are bound as parameters.
                        String sql = "UPDATE Student_Training SET Status='Completed' WHERE Trans_ID=? AND course=?";
                        java.sql.PreparedStatement stmt = connect.prepareStatement(sql);
                        stmt.setString(1, transId);
                        stmt.setString(2, course);
                        
                            int updated = stmt.executeUpdate();
                            // One dialog per updated row: approving three selected rows shows
                            // three messages, and a row the update did not match shows none.
                            if (updated > 0) {
                                JOptionPane.showMessageDialog(this, "Student Approved.","Cert. Update",JOptionPane.INFORMATION_MESSAGE); 
                            } 
                        // Approved rows now have Status 'Completed', no longer match
                        // 'Active_Exam', and drop out of the reloaded table below.
                        stmt.close();
                        } 
                        // Reloaded once all are approved, so the selected indexes stay valid in
                        // the loop.
                        PopulateSalesSummary();
                break;
                default:
                break;
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    //OPEN ACCOUNT STATEMENT OF SELECTED STUDENT
   public void openAccount(){
        try{
            if(spreadsheet.getSelectedRow() == - 1){
                JOptionPane.showMessageDialog(this, "No Student selected.","Loading Error",JOptionPane.ERROR_MESSAGE); 
                return;
            }
                        // One statement window per selected row: three selected rows open three
                        // windows, all centred on screen by setLocationRelativeTo(null).
                        int[] selected = spreadsheet.getSelectedRows();
                        for(int i = 0; i < selected.length; i++){
                        int select = selected[i];
                        // Column 0 is Cust_ID and column 1 the upper-cased full name built by the
                        // SELECT.
                        String custid = (String)spreadsheet.getValueAt(select, 0);
                        String name = (String)spreadsheet.getValueAt(select, 1);
                        
                        cashier.property.CreditLeger  cl = new cashier.property.CreditLeger();
                        // The ID and name fields are filled before SearchgetTransaction is called
                        // on the new window.
                        cl.NewCustID.setText(custid);
                        cl.jTextField1.setText(name);
                        cl.SearchgetTransaction();  
                        cl.setLocationRelativeTo(null);
                      cl.setVisible(true);
                        }               
                
                
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
     /**
      * Works like UpdatePrint but sets Status 'Paused' and does not reload the table, so paused
      * rows stay listed until the next populate call.
      */
     public void pauseTraining(){
        try{
            if(spreadsheet.getSelectedRow() == - 1){
                JOptionPane.showMessageDialog(this, "No Student selected.","Loading Error",JOptionPane.ERROR_MESSAGE); 
                return;
            }
            int confirm = JOptionPane.showConfirmDialog(null, "Are you sure you want to Puase this Training?");
                switch (confirm) {
                    case JOptionPane.YES_OPTION:
                        int[] selected = spreadsheet.getSelectedRows();
                        for(int i = 0; i < selected.length; i++){
                        int select = selected[i];
                        String transId = (String)spreadsheet.getValueAt(select, 6);
                        String course = (String)spreadsheet.getValueAt(select, 2);
                        // Trans_ID plus Course select the one training row, as in UpdatePrint.
                        String sql = "UPDATE Student_Training SET Status='Paused' WHERE Trans_ID=? AND course=?";
                        java.sql.PreparedStatement stmt = connect.prepareStatement(sql);
                        stmt.setString(1, transId);
                        stmt.setString(2, course);
                        
                            int updated = stmt.executeUpdate();
                            if (updated > 0) {
                                // Shown once per updated row, so several selected rows give
                                // several dialogs.
                                JOptionPane.showMessageDialog(this, "Updated successfully.","Training Update",JOptionPane.INFORMATION_MESSAGE);
                            } 
                        stmt.close();
                        }               
                break;
                default:
                break;
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }
     
  /**
   * Rebuilds the table from every 'Active_Exam' row. Column names come from the result metadata,
   * and rows are collected as a Vector of row Vectors. The model is replaced after each row, so
   * after the loop it holds all rows; if no rows came back, setModel never runs, and the clearing
   * step at the end empties whatever model was there.
   */
  public void PopulateSalesSummary() {
  String helpChk  = null;
    Vector columnNames = new Vector();
    Vector data = new Vector();
        // The implicit join lists a student only when Customers has the Cust_ID and student_scores
        // has the Trans_ID; two score rows for one Trans_ID give two table rows. Rows are ordered
        // by Entry_Date, then last name.
        String sql = "select c.Cust_ID,UPPER(c.LastName+' '+c.FirstName+' '+c.MiddleName) as [Confirmed Name],s.Course,s.Batch,a.Score,s.Payment_Status,s.Trans_ID  from Student_Training s,Customers c,student_scores a WHERE c.Cust_ID=s.Cust_ID AND  s.Trans_ID=a.Trans_ID AND s.Status='Active_Exam'  order by Entry_Date,c.LastName ";
        String sql3 = "select count(Cust_ID) from Student_Training WHERE  Status='Completed' AND Payment_Status='Confirmed' AND Cert_Print='No'";
        try{
            
            // try-with-resources closes the statement, and with it both result sets, even when a
            // query throws.
            try (java.sql.Statement stmt = connect.createStatement()) {
                java.sql.ResultSet rs = stmt.executeQuery(sql);
                java.sql.ResultSetMetaData md = rs.getMetaData();
                int columns = md.getColumnCount();
                // JDBC column indexes start at 1, so the loop runs 1..columns; the seven-column
                // SELECT gives seven headers.
                for (int i = 1; i <= columns; i++) {
                columnNames.addElement(md.getColumnName(i));
                }

            while (rs.next()) {
                Vector row = new Vector(columns);
                for (int i = 1; i <= columns; i++) {
                row.addElement(rs.getObject(i));
                }
                data.addElement(row);
                
                            // isCellEditable returns false, so the table is read-only and
                            // getValueAt in the row actions returns the queried values.
                            spreadsheet.setModel(new DefaultTableModel(data, columnNames) {

                              public boolean isCellEditable(int row, int col) {
                                return false;
                              }
                            });
            }
            spreadsheet.setRowHeight(18);
            // With auto-resize off, columns keep their preferred width and the scroll pane shows a
            // horizontal bar when they are wider than the view.
            spreadsheet.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
            
            
     //SET COLUMN WIDTHS
            try {

                // With this query's seven columns, getColumn throws once i reaches 7 and the empty
                // catch ends the loop, so each of the seven columns gets 200 pixels.
                for (int i = 0; i < 12; i++) 
                {
                       TableColumn column = spreadsheet.getColumnModel().getColumn(i);
                        column.setPreferredWidth(200);
                }
            }
  
            catch (Exception e1) {
            }
                    // Runs the same query again; helpChk ends as the Cust_ID of the last row, or
                    // stays null when no row came back.
                    ResultSet rs2 = stmt.executeQuery(sql);        
                    while(rs2.next()){ 
                    helpChk = rs2.getString(1);//CHECK IF ANY ROW WAS RETURNED
                        }


                  // Reached when the query was empty, so the table does not keep rows from an
                  // earlier load or the designer's placeholder rows.
                  if (helpChk == null) {
                  //NO ROWS, CLEAR THE TABLE
                  
                  DefaultTableModel model = (DefaultTableModel) spreadsheet.getModel();
                   int i = 0;
                  // removeRow shifts later rows up, so index 0 is removed until the count reaches
                  // zero; i stays 0.
                  while(model.getRowCount() > i){
                      model.removeRow(i);   
                  }
  
                  }  
                  }
        
        }catch(SQLException sqlex){
            System.out.println(sqlex.toString());
        }
    }
     
  /**
   * Same rebuild as PopulateSalesSummary, narrowed to names starting with the text in lastname.
   * The course combo is not applied, so a name search covers every course.
   */
  public void PopulateLastname() {
  String helpChk  = null;
    Vector columnNames = new Vector();
    Vector data = new Vector();
        String sql = "Select c.Cust_ID,UPPER(c.LastName+' '+c.FirstName+' '+c.MiddleName) as [Confirmed Name],s.Course,s.Batch,a.Score,s.Payment_Status,s.Trans_ID  from Student_Training s,Customers c,student_scores a WHERE c.Cust_ID=s.Cust_ID AND  s.Trans_ID=a.Trans_ID AND s.Status='Active_Exam' AND (c.LastName like ? OR c.FirstName like ?)  order by Entry_Date,c.LastName ";
        try{
            
            try (java.sql.PreparedStatement stmt = connect.prepareStatement(sql)) {
                // The typed text plus "%" goes into both parameters: "Ab" matches rows whose last
                // name or first name begins with "Ab". Empty text binds "%" and lists every
                // 'Active_Exam' row, and any % or _ the user types acts as a LIKE wildcard.
                stmt.setString(1, lastname.getText() + "%");
                stmt.setString(2, lastname.getText() + "%");
                java.sql.ResultSet rs = stmt.executeQuery();
                java.sql.ResultSetMetaData md = rs.getMetaData();
                int columns = md.getColumnCount();
                for (int i = 1; i <= columns; i++) {
                columnNames.addElement(md.getColumnName(i));
                }

            while (rs.next()) {
                Vector row = new Vector(columns);
                for (int i = 1; i <= columns; i++) {
                row.addElement(rs.getObject(i));
                }
                data.addElement(row);
                
                            spreadsheet.setModel(new DefaultTableModel(data, columnNames) {

                              public boolean isCellEditable(int row, int col) {
                                return false;
                              }

            });
            }
            spreadsheet.setRowHeight(18);
            spreadsheet.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
            
            
     //SET COLUMN WIDTHS
            try {

                for (int i = 0; i < 12; i++) 
                {
                       TableColumn column = spreadsheet.getColumnModel().getColumn(i);
                        column.setPreferredWidth(200);
                }
            }
  
            catch (Exception e1) {
            }
                    // Re-executes with the same bound parameters, so the empty check sees the same
                    // rows as the table.
                    ResultSet rs2 = stmt.executeQuery();        
                    while(rs2.next()){ 
                    helpChk = rs2.getString(1);//CHECK IF ANY ROW WAS RETURNED
                        }


                  if (helpChk == null) {
                  //NO ROWS, CLEAR THE TABLE
                  
                  DefaultTableModel model = (DefaultTableModel) spreadsheet.getModel();
                   // As in PopulateSalesSummary, row 0 is removed until none remain.
                   int i = 0;
                  while(model.getRowCount() > i){
                      model.removeRow(i);   
                  }
  
                  }  
                  }
        
        }catch(SQLException sqlex){
            System.out.println(sqlex.toString());
        }
    }
  
  /**
   * Same rebuild as PopulateSalesSummary, restricted to the course chosen in the combo unless
   * "All" is chosen.
   */
  public void PopulateSalesCourse() {
  String helpChk  = null;
    Vector columnNames = new Vector();
    Vector data = new Vector();
        String sql = "select c.Cust_ID,UPPER(c.LastName+' '+c.FirstName+' '+c.MiddleName) as [Confirmed Name],s.Course,s.Batch,a.Score,s.Payment_Status,s.Trans_ID  from Student_Training s,Customers c,student_scores a WHERE c.Cust_ID=s.Cust_ID AND  s.Trans_ID=a.Trans_ID AND s.Status='Active_Exam'   order by Entry_Date,c.LastName ";
        String courseParam = null;
        // The "All" in the model comes from the same string literal, and literals are interned, so
        // choosing "All" makes this test false and keeps the unfiltered query with courseParam
        // null.
        if(course.getSelectedItem() != "All"){
        sql = "select c.Cust_ID,UPPER(c.LastName+' '+c.FirstName+' '+c.MiddleName) as [Confirmed Name],s.Course,s.Batch,a.Score,s.Payment_Status,s.Trans_ID  from Student_Training s,Customers c,student_scores a WHERE c.Cust_ID=s.Cust_ID AND  s.Trans_ID=a.Trans_ID AND s.Status='Active_Exam' AND s.Course=?  order by Entry_Date,c.LastName ";
        courseParam = String.valueOf(course.getSelectedItem());
        }
        
        try{
           try (java.sql.PreparedStatement stmt = connect.prepareStatement(sql)) {
                // Bound only when filtered, because the unfiltered query has no placeholder.
                if (courseParam != null) {
                    stmt.setString(1, courseParam);
                }
                java.sql.ResultSet rs = stmt.executeQuery();
                java.sql.ResultSetMetaData md = rs.getMetaData();
                int columns = md.getColumnCount();
                for (int i = 1; i <= columns; i++) {
                columnNames.addElement(md.getColumnName(i));
                }

            while (rs.next()) {
                Vector row = new Vector(columns);
                for (int i = 1; i <= columns; i++) {
                row.addElement(rs.getObject(i));
                }
                data.addElement(row);
                
                            spreadsheet.setModel(new DefaultTableModel(data, columnNames) {

                              public boolean isCellEditable(int row, int col) {
                                return false;
                              }

            });
            }
            spreadsheet.setRowHeight(18);
            spreadsheet.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
            
            
     //SET COLUMN WIDTHS
            try {

                for (int i = 0; i < 12; i++) 
                {
                       TableColumn column = spreadsheet.getColumnModel().getColumn(i);
                        column.setPreferredWidth(200);
                }
            }
  
            catch (Exception e1) {
            }
                    // Runs the same prepared query again with the same course bound, for the empty
                    // check.
                    ResultSet rs2 = stmt.executeQuery();        
                    while(rs2.next()){ 
                    helpChk = rs2.getString(1);//CHECK IF ANY ROW WAS RETURNED
                        }


                  if (helpChk == null) {
                  //NO ROWS, CLEAR THE TABLE
                  
                  DefaultTableModel model = (DefaultTableModel) spreadsheet.getModel();
                   // Removes row 0 until the model is empty, as in the other populate methods.
                   int i = 0;
                  while(model.getRowCount() > i){
                      model.removeRow(i);   
                  }
  
                  }  
                  }
        
        }catch(SQLException sqlex){
            System.out.println(sqlex.toString());
        }
    }
  
  /**
   * Creates every widget, wires its listener and nests the panels with GroupLayout; a header bar
   * on top, the search panel on the left, the table panel on the right.
   */
  private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        jPanel3 = new JPanel();
        jPanel4 = new JPanel();
        jLabel11 = new JLabel();
        reportIcon = new JLabel();
        jSeparator2 = new JSeparator();
        jLabel20 = new JLabel();
        lastname = new JTextField();
        jLabel8 = new JLabel();
        course = new JComboBox<>();
        jPanel5 = new JPanel();
        jPanel6 = new JPanel();
        jLabel2 = new JLabel();
        jScrollPane1 = new JScrollPane();
        spreadsheet = new JTable();
        jSeparator1 = new JSeparator();
        jLabel10 = new JLabel();
        eportToExcel = new JLabel();
        refresh = new JLabel();
        sendSMS = new JLabel();
        printed = new JButton();
        jButton1 = new JButton();
        jCheckBox1 = new JCheckBox();

        // Closing disposes only this frame; the other windows this class opens are separate
        // frames.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Fixed size; pack at the end sets it from the preferred sizes.
        setResizable(false);

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153), 5));

        jPanel2.setBackground(new Color(102, 0, 0));
        jPanel2.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

        jLabel1.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setText("Student Approval");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel1)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                    .addContainerGap(19, Short.MAX_VALUE)
                    .addComponent(jLabel1)
                    .addContainerGap())
        );

        jPanel3.setBackground(new Color(255, 255, 255));
        jPanel3.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204), 2));

        jPanel4.setBackground(new Color(102, 0, 0));
        jPanel4.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

        jLabel11.setForeground(new Color(255, 255, 255));
        jLabel11.setText("Search Criteria");

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel11)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel11)
                    .addContainerGap())
        );

        jLabel20.setText("Student Name:");

        // Every key release, including arrows and Shift, runs a name search against the database.
        lastname.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                lastnameKeyReleased(evt);
            }
        });

        jLabel8.setText("Course:");

        // "All" is the only entry at first; Pupolatecourse appends course names after it, so it
        // stays at index 0 and selected.
        course.setModel(new DefaultComboBoxModel<>(new String[] { "All" }));
        // Choosing "All" reloads every row, any other entry reloads only that course's rows.
        course.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                courseActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jSeparator2)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addGap(2, 2, 2)
                            .addComponent(jLabel20)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(lastname))
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addGap(37, 37, 37)
                            .addComponent(reportIcon, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
                            .addGap(0, 82, Short.MAX_VALUE))
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addGap(42, 42, 42)
                            .addComponent(jLabel8)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(course, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(43, 43, 43)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel20)
                        .addComponent(lastname, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(18, 18, 18)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel8)
                        .addComponent(course, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(91, 91, 91)
                    .addComponent(jSeparator2, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED, 297, Short.MAX_VALUE)
                    .addComponent(reportIcon, GroupLayout.PREFERRED_SIZE, 88, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );

        jPanel5.setBackground(new Color(255, 255, 255));
        jPanel5.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204), 2));

        jPanel6.setBackground(new Color(102, 0, 0));
        jPanel6.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

        jLabel2.setForeground(new Color(255, 255, 255));
        jLabel2.setText("Student/Course Spreadsheet");

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel6Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel2)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                    .addContainerGap(14, Short.MAX_VALUE)
                    .addComponent(jLabel2)
                    .addContainerGap())
        );

        // Four-by-four placeholder shown until the first populate replaces it; if the first query
        // returns nothing, the clearing step removes its rows but keeps its four "Title" columns.
        spreadsheet.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // Single clicks on the table decide whether the approve button is shown.
        spreadsheet.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                spreadsheetMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(spreadsheet);

        jSeparator1.setForeground(new Color(51, 0, 102));

        jLabel10.setFont(new Font("Arial", 1, 11)); // NOI18N

        // The export, refresh and SMS controls are JLabels with an icon and a hand cursor; a mouse
        // click, not a button press, triggers them.
        eportToExcel.setCursor(new Cursor(Cursor.HAND_CURSOR));
        eportToExcel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                eportToExcelMouseClicked(evt);
            }
        });

        refresh.setCursor(new Cursor(Cursor.HAND_CURSOR));
        refresh.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                refreshMouseClicked(evt);
            }
        });

        sendSMS.setCursor(new Cursor(Cursor.HAND_CURSOR));
        sendSMS.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                sendSMSMouseClicked(evt);
            }
        });

        // The approve button; spreadsheetMouseClicked hides it for the Sales department.
        printed.setText("Approve for Certificate");
        printed.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                printedActionPerformed(evt);
            }
        });

        jButton1.setText("View Account Statement");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // Checking selects every table row; unchecking clears the selection.
        jCheckBox1.setBackground(new Color(255, 255, 255));
        jCheckBox1.setText("Select All");
        jCheckBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jScrollPane1)
                .addComponent(jSeparator1)
                .addGroup(jPanel5Layout.createSequentialGroup()
                    .addGap(222, 222, 222)
                    .addGroup(jPanel5Layout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(jPanel5Layout.createSequentialGroup()
                            .addComponent(refresh, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE)
                            .addGap(18, 18, 18)
                            .addComponent(eportToExcel, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE)
                            .addGap(268, 268, 268))
                        .addGroup(jPanel5Layout.createSequentialGroup()
                            .addComponent(jCheckBox1)
                            .addGap(48, 48, 48)
                            .addComponent(printed)
                            .addGap(10, 10, 10)
                            .addComponent(jButton1)
                            .addGap(243, 243, 243)))
                    .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, 88, GroupLayout.PREFERRED_SIZE)
                        .addComponent(sendSMS, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(23, Short.MAX_VALUE))
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                    .addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel5Layout.createSequentialGroup()
                            .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(eportToExcel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                                .addComponent(refresh, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                            .addGap(18, 18, 18)
                            .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(printed)
                                .addComponent(jButton1)
                                .addComponent(jCheckBox1))
                            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(jPanel5Layout.createSequentialGroup()
                            .addComponent(jLabel10)
                            .addPreferredGap(ComponentPlacement.RELATED, 41, Short.MAX_VALUE)
                            .addComponent(sendSMS, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                            .addGap(21, 21, 21)))
                    )
        );

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addContainerGap()))
            )
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack sizes the frame to the preferred layout sizes, which stay final as the frame cannot
        // be resized.
        pack();
    }

    private void eportToExcelMouseClicked(MouseEvent evt) {
        try {    
            ExcelExporter exp = new ExcelExporter();
            // The exporter gets the JTable with its current model, which holds the rows of
            // whichever filter ran last, and a fixed output path.
            exp.fillData(spreadsheet, new File("C:/DatabaseReports/student.xls"));
            JOptionPane.showMessageDialog(null, "Data Exported Successfully to C:/DatabaseReports/student.xls",
                "Message", JOptionPane.INFORMATION_MESSAGE);

        } catch (Exception ex) {
            ex.printStackTrace();
            // The return skips opening the file when export failed.
            JOptionPane.showMessageDialog(null, ex.getMessage(), "Export Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        try {
        // cmd's start opens the file with whatever program Windows associates with .xls. It runs
        // only when the export above succeeded.
        Runtime.getRuntime().exec("cmd /c start C:\\\"DatabaseReports\"\\student.xls");
         } catch (IOException e) {
           // A failure to launch the viewer is only printed; the export itself has already
           // succeeded.
           e.printStackTrace();
         }
    }

    /**
     * Reloads every 'Active_Exam' row whatever name or course filter was showing; the combo keeps
     * its selection, and Pupolatecourse adds only courses new since the last load.
     */
    private void refreshMouseClicked(MouseEvent evt) {
        PopulateSalesSummary();
        Pupolatecourse();
    }

    /**
     * One database query per key release, with the text as it stands after that key.
     */
    private void lastnameKeyReleased(KeyEvent evt) {
        PopulateLastname();
    }
   
    /**
     * Collects the phone numbers for one sendsms call; it is cleared at the start of each call, so
     * numbers from an earlier send are not reused.
     */
    ArrayList<String> phoneNumbers = new ArrayList<String>();
    
    /**
     * Holds only String items, which lets Pupolatecourse cast its model to
     * DefaultComboBoxModel<String>.
     */
    private JComboBox<String> course;
    private JLabel eportToExcel;
    private JButton jButton1;
    private JCheckBox jCheckBox1;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JTextField lastname;
    private JButton printed;
    private JLabel refresh;
    private JLabel reportIcon;
    private JLabel sendSMS;
    /**
     * Read by column position in the row actions, so its columns must keep the order of the
     * populate SELECT.
     */
    private JTable spreadsheet;

    
    public void sendsms() throws FileNotFoundException{
        
        // Numbers are looked up through a connection from core.Connect, fetched on every call and
        // closed at its end, rather than through connect.
        msconn = new core.Connect();
         // The connection is opened before the selection check; the finally below still closes it
         // when the method returns early because nothing is selected.
         dbconn = msconn.getConnection();
        phoneNumbers.clear();
        try{
         if(spreadsheet.getSelectedRow() == - 1){
                JOptionPane.showMessageDialog(this, "No student selected.","Loading Error",JOptionPane.ERROR_MESSAGE); 
                return;
            }
                        int[] selected = spreadsheet.getSelectedRows();
                        for(int i = 0; i < selected.length; i++){
                        int select = selected[i];
                        // Column 0 is Cust_ID; a customer listed on two rows, for two courses, is
                        // looked up twice, and the number ends up twice in the list.
                        String custid = (String)spreadsheet.getValueAt(select, 0);
     
    String sql = "select PhoneNo1 from Customers WHERE Cust_ID=?   ";      
    // One prepared statement per selected row, closed after its numbers are read.
    java.sql.PreparedStatement stmt = dbconn.prepareStatement(sql);
    stmt.setString(1, custid);
    ResultSet rs = stmt.executeQuery(); 
    
    while(rs.next()){
    // A NULL PhoneNo1 is added as null, and StringBuilder.append then writes it as the text
    // "null".
    phoneNumbers.add(rs.getString(1));
    }

                        rs.close();
                        stmt.close();
                        }               

    // Builds a comma list with a trailing comma: numbers A and B give "A,B,". phoneNumbers is
    // emptied at the start of each call, so the one window shown gets the numbers of every
    // selected row.
    StringBuilder sb = new StringBuilder();
    for (String s : phoneNumbers) {
       sb.append(s);
       sb.append(",");
    }
    String numbers = sb.toString(); 
                                   
        // The SMS window opens with the number list already in jTextArea2.
        SMSAlart sms = new SMSAlart();
        sms.jTextArea2.setText(numbers);

                        sms.setVisible(true);
                
        }catch(Exception e)
        {
            System.out.println(e);
            e.printStackTrace();
        }finally{
            try{
                // Close errors are ignored, so a failed close never reaches the user.
                dbconn.close();
            }catch(Exception e){
            }
        }
         
        }
        
        
    /**
     * Unchecking clears every selection, including rows the user picked by hand; reloading the
     * table does not reset the checkbox.
     */
    public void SelectAll(){
        if(jCheckBox1.isSelected()){
            spreadsheet.selectAll();
        }else{
            spreadsheet.clearSelection();
        }
        
    }

    private void sendSMSMouseClicked(MouseEvent evt) {
       
        try {
        // sendsms declares FileNotFoundException; it is logged here, while its other exceptions
        // are printed inside sendsms.
        sendsms();
        } catch (FileNotFoundException ex) {
            Logger.getLogger(CertAproval.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void spreadsheetMouseClicked(MouseEvent evt) {
        // Only single clicks are handled; a double click's second click, with count 2, changes
        // nothing.
        if(evt.getClickCount() == 1){
        try{
         int[] selected = spreadsheet.getSelectedRows();
            for(int i = 0; i < spreadsheet.getRowCount(); i++){
            int select = selected[i];
            // When at least one row is selected, the first pass shows the approve button and hides
            // it again if getDepartment equals "Sales" ignoring case; any exception, such as a
            // null department, is swallowed, leaving the button in its last state.
            printed.setVisible(true);
              
               if(staffSession.getDepartment().equalsIgnoreCase("Sales")){
                printed.setVisible(false);
               }
            } 
        }catch(Exception e){
        }   
        }
    }

    private void courseActionPerformed(ActionEvent evt) {
        // The same interned "All" literal makes this identity test true only for the "All" entry.
        if(course.getSelectedItem()=="All"){
            PopulateSalesSummary();
        }else{
            PopulateSalesCourse();
        }
    }

    private void printedActionPerformed(ActionEvent evt) {
        UpdatePrint();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        openAccount();
    }

    private void jCheckBox1ActionPerformed(ActionEvent evt) {
        SelectAll();
    }

    
    /**
     * Switches to the Nimbus look and feel if it is installed, otherwise the default stays;
     * failures are only logged. The window is then built on the event dispatch thread through
     * invokeLater, as Swing components need.
     */
    public static void main(String args[]) {
        
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(CertAproval.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(CertAproval.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(CertAproval.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(CertAproval.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new CertAproval().setVisible(true);
            }
        });
    }


}
