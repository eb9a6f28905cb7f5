package Classes;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The SMS window. The student lists put the phone numbers of the chosen students in jTextArea2.
 * No SMS gateway is named in this program, so nothing is sent from here.
 */
public class SMSAlart extends javax.swing.JFrame {

    public SMSAlart() {
        initComponents();
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTextArea2 = new JTextArea(5, 40);

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("SMS Alert");

        jLabel1.setText("Phone Numbers:");
        jTextArea2.setLineWrap(true);
        jScrollPane1.setViewportView(jTextArea2);

        getContentPane().add(jLabel1, BorderLayout.NORTH);
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);
        pack();
    }

    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
    public JTextArea jTextArea2;
}
