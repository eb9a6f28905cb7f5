/*
 * Builds an invoice PDF with iText from caller-supplied strings and a JTable of line items, then
 * emails it. generateInvoice lays out the company header, customer details, item table and totals
 * in a working-directory Temp.pdf. It then copies that file through a PdfStamper into a shared
 * folder on the server named in serverName.txt, drawing a centered watermark on every page and a
 * signature row on the last page. It deletes the temporary file and opens the result. The stored
 * path in fileCreated is the only link to sendMail, so sendMail must follow a successful
 * generateInvoice on the same instance. sendMail looks up the customer's address over JDBC and
 * sends the file using SMTP settings read from config.properties.
 */
package Classes;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;

import core.CompSession;

import java.awt.Desktop;
import core.Connect;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.Properties;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.mail.DefaultAuthenticator;
import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.HtmlEmail;

public class InvoicePDF11 extends PdfPageEventHelper {

    // setting Fonts

    private static Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 6, Font.BOLD, BaseColor.DARK_GRAY);
    private static Font headerFont = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD, BaseColor.BLACK);
    private static Font basicFont = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD, BaseColor.BLACK);
    private static Font basicFont1 = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD, BaseColor.BLACK);
    private static Font normalFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL, BaseColor.BLACK);
    private static Font smallFont = new Font(Font.FontFamily.TIMES_ROMAN, 9, Font.NORMAL, BaseColor.BLACK);
    private static Font footerFont = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD, BaseColor.BLACK);
    private static Font compName = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD, BaseColor.BLACK);
    /**
     * First whitespace-delimited token of serverName.txt, set by the constructor; it stays null if
     * that file is missing, and every output path below is built from it.
     */
    String getservername;
    // Import company Information
    CompSession campSession;
    // getting Document
    Document document;
    // Formats digits
    DecimalFormat df1 = new DecimalFormat("###,##0.00");
    /**
     * JDBC objects used only by sendMail; ps and dbconn are closed in its finally block.
     */
    private ResultSet rs;
    private PreparedStatement ps;
    private ResultSetMetaData md;
    private Connection dbconn;
    private Connect access;
    /**
     * Network path of the last invoice written, handed to sendMail as the attachment; "" means no
     * invoice is available.
     */
    String fileCreated = "";

    /**
     * Reads the server name before any invoice is built; a missing file is only logged, so
     * construction always succeeds and campSession is still created.
     */
    public InvoicePDF11() {

        try {
            // Scanner.next returns only the first token, so anything after the first space or line
            // break in the file is ignored.
            Scanner inFile = new Scanner(new FileReader("serverName.txt"));
            getservername = inFile.next();
            inFile.close();
        } catch (FileNotFoundException ex) {
            Logger.getLogger(InvoicePDF11.class.getName()).log(Level.SEVERE, null, ex);

        }
        campSession = new CompSession();
    }

    // Generates the Invoice

    public void generateInvoice(String SoldTo, String InvoiceNumber, String InvoiceDate, String CustomerID, String CustomerPO, String PaymentTerms, String DueDate, String Extension, String TotalInvoiceAmount, String SalesOfficer, String pdfFileName, JTable table, String invoiceType, String amtPaid, String balance, String PhoneNo, String Address, String shipto, String Discount) {

        // The last invoice is forgotten first, so a failed generation leaves sendMail nothing to
        // attach.
        fileCreated = "";
        try {
            document = new Document();
            // Everything is first written to Temp.pdf in the working directory; the final file is
            // produced later by stamping this one.
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream("Temp.pdf"));
            document.open();
            writer.setPageEvent(new events());
            // setting logo content table
            PdfPTable logoContent = new PdfPTable(2);
            logoContent.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            // company logo
            PdfPTable logoTable = new PdfPTable(1);
            logoTable.getDefaultCell().setFixedHeight(10);
            logoTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            Image image = Image.getInstance("images/CompMech2.png");
            logoTable.addCell(image);
            // company address

            PdfPTable addressTable = new PdfPTable(1);
            addressTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            addressTable.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

            // Each address line is its own single-column row, right-aligned by the default cell
            // set above; the four blank rows at the end pad the header's height.
            addressTable.addCell(new Paragraph(" " + campSession.getCompName() + "", compName));
            addressTable.addCell(new Paragraph("" + campSession.getAddress() + ",", catFont));
            addressTable.addCell(new Paragraph("" + campSession.getAddress1() + "", catFont));
            addressTable.addCell(new Paragraph("Tel: " + campSession.getTel() + "", catFont));
            
            addressTable.addCell(new Paragraph("BRANCH OFFICE.", catFont));
            addressTable.addCell(new Paragraph("" + campSession.getAddress2() + "", catFont));
            addressTable.addCell(new Paragraph("" + campSession.getAddress3() + "", catFont));
            addressTable.addCell(new Paragraph("Tel: " + campSession.getTel1() + "", catFont));
            
            addressTable.addCell(new Paragraph("Email: " + campSession.getemail() + "", catFont));
            addressTable.addCell(new Paragraph("  ", catFont));
            addressTable.addCell(new Paragraph("  ", catFont));
            addressTable.addCell(new Paragraph("  ", catFont));
            addressTable.addCell(new Paragraph("  ", catFont));

            // blank spacer table placed after the totals
            PdfPTable addressTable2 = new PdfPTable(1);
            addressTable2.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            addressTable2.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
            addressTable2.addCell(new Paragraph(" ", catFont));
            addressTable2.addCell(new Paragraph("   ", smallFont));
            addressTable2.addCell(new Paragraph("    ", smallFont));

            // This section adds the information lined up to the fro header table
            logoContent.addCell(logoTable);
            logoContent.addCell(addressTable);

            logoContent.setWidthPercentage(100f);

            // display office logo
            PdfPTable officeLogo = new PdfPTable(1);
            officeLogo.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            officeLogo.setWidthPercentage(50f);

            officeLogo.addCell(Image.getInstance("images/homeslogo.png"));

            // Border Color used to differentiate sections and information in the table

            PdfPTable borderTable = new PdfPTable(1);
            borderTable.setWidthPercentage(100f);
            borderTable.getDefaultCell().setFixedHeight(3f);
            borderTable.getDefaultCell().setBackgroundColor(BaseColor.GRAY);
            borderTable.addCell(new Paragraph(" "));

            // purchase details such as To whom should the Invoice be issue to, i.e individual/company, address etc.
            // Invoice number and date
            PdfPTable purchaseDetails = new PdfPTable(3);
            purchaseDetails.setWidthPercentage(100f);
            purchaseDetails.getDefaultCell().setBorder(Rectangle.NO_BORDER);

            // Relative widths: the total is 60, so "Issued To" takes 30/60 = 50% of the page width
            // and the number and date columns take 25% each.
            int[] columnWidth = {30, 15, 15};
            purchaseDetails.setWidths(columnWidth);

            Paragraph soldTo = new Paragraph("Issued To:", basicFont);
            Paragraph invoiceNo = new Paragraph("Invoice Number:", basicFont);
            Paragraph invoiceDate = new Paragraph("Invoice Date:", basicFont);

            purchaseDetails.addCell(soldTo);
            purchaseDetails.addCell(invoiceNo);
            purchaseDetails.addCell(invoiceDate);

            // The customer cell stacks name, phone and address on separate lines with embedded
            // newlines, so empty PhoneNo or Address values still print their labels.
            purchaseDetails.addCell(SoldTo + "\nPhone No: " + PhoneNo + "\nAddress: " + Address);
            purchaseDetails.addCell(InvoiceNumber);
            purchaseDetails.addCell(InvoiceDate);
            
            
            
            PdfPTable shipDetails = new PdfPTable(1);
            shipDetails.setWidthPercentage(100f);
            shipDetails.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            
            int[] columnWidth1 = {30};
            shipDetails.setWidths(columnWidth1);
            Paragraph shipTo = new Paragraph ("Ship To:", basicFont);
            shipDetails.addCell(shipTo);
            shipDetails.addCell(shipto);
            
            // Customer detailed information i.e the customer's ID, PO and Payment Terms
            PdfPTable customerDetails = new PdfPTable(3);

            customerDetails.setWidthPercentage(100f);
            Paragraph customerID = new Paragraph("Customer ID", basicFont);
            Paragraph customerPO = new Paragraph("Customer PO", basicFont);
            customerPO.setAlignment(Element.ALIGN_CENTER);
            Paragraph paymentTerms = new Paragraph("Payment Terms", basicFont);
            paymentTerms.setAlignment(Element.ALIGN_CENTER);

            PdfPCell customerId = new PdfPCell(customerID);
            customerId.setHorizontalAlignment(Element.ALIGN_CENTER);
            customerId.setBackgroundColor(BaseColor.GRAY);

            PdfPCell customerPo = new PdfPCell(customerPO);
            customerPo.setHorizontalAlignment(Element.ALIGN_CENTER);
            customerPo.setBackgroundColor(BaseColor.GRAY);

            PdfPCell payTerms = new PdfPCell(paymentTerms);
            payTerms.setHorizontalAlignment(Element.ALIGN_CENTER);
            payTerms.setBackgroundColor(BaseColor.GRAY);

            customerDetails.addCell(customerId);
            customerDetails.addCell(customerPo);
            customerDetails.addCell(payTerms);

            customerDetails.addCell(CustomerID);
            customerDetails.addCell(CustomerPO);
            customerDetails.addCell(PaymentTerms);

            // due date subtable

            customerDetails.addCell(" ");
            customerDetails.addCell(" ");
            // The due-date rows fill the first two columns with blanks and put a nested two-column
            // table in the third, so the label and the date sit in the right half of the Payment
            // Terms column, one above the other.
            PdfPTable dueD = new PdfPTable(2);
            Paragraph dueDate = new Paragraph("Due Date", basicFont);
            dueD.addCell(" ");
            dueD.addCell(dueDate);
            customerDetails.addCell(new PdfPCell(dueD));

            customerDetails.addCell(" ");
            customerDetails.addCell(" ");
            
            PdfPTable mainDueDate = new PdfPTable(2);
            mainDueDate.addCell(" ");
            mainDueDate.addCell(DueDate);
            customerDetails.addCell(new PdfPCell(mainDueDate));
            
            // Creates the invoice table where the items of a particular sale should be listed
            PdfPTable quotationTable = new PdfPTable(6);
            
            quotationTable.setWidthPercentage(100f);

            // Widths total 70, so Description gets 20/70 (about 28.6%) of the width and each other
            // column 10/70 (about 14.3%).
            int[] Width = {10, 20, 10, 10, 10, 10};
            quotationTable.setWidths(Width);

            PdfPCell courseCode = new PdfPCell(new Paragraph("Course Code", basicFont1));
            courseCode.setHorizontalAlignment(Element.ALIGN_CENTER);
            courseCode.setBackgroundColor(BaseColor.GRAY);

            PdfPCell description = new PdfPCell(new Paragraph("Description", basicFont1));
            description.setHorizontalAlignment(Element.ALIGN_CENTER);
            description.setBackgroundColor(BaseColor.GRAY);

            PdfPCell duration = new PdfPCell(new Paragraph("Duration", basicFont1));
            duration.setHorizontalAlignment(Element.ALIGN_CENTER);
            duration.setBackgroundColor(BaseColor.GRAY);

            PdfPCell batch = new PdfPCell(new Paragraph("Batch", basicFont1));
            batch.setHorizontalAlignment(Element.ALIGN_CENTER);
            batch.setBackgroundColor(BaseColor.GRAY);

            PdfPCell discount = new PdfPCell(new Paragraph("Discount", basicFont1));
            discount.setHorizontalAlignment(Element.ALIGN_CENTER);
            discount.setBackgroundColor(BaseColor.GRAY);

            PdfPCell amount = new PdfPCell(new Paragraph("Amount", basicFont1));
            amount.setHorizontalAlignment(Element.ALIGN_CENTER);
            amount.setBackgroundColor(BaseColor.GRAY);

            quotationTable.addCell(courseCode);
            quotationTable.addCell(description);
            quotationTable.addCell(duration);
            quotationTable.addCell(batch);
            quotationTable.addCell(discount);
            quotationTable.addCell(amount);

            // One cell object is reused for every value in a row; its phrase and border are reset
            // before each addCell.
            PdfPCell rows = new PdfPCell();
            // Each JTable row yields six value cells and then a spacer row of six cells, so a
            // table with no rows leaves only the header and the extension row.
            for (int i = 0; i < table.getRowCount(); i++) {
                // Every value is converted with toString, so a null in any of the six columns used
                // throws and ends generation through the outer handler.
                rows.setPhrase(new Phrase(table.getValueAt(i, 0).toString(), normalFont));
                rows.setBorder(Rectangle.RIGHT);
                quotationTable.addCell(rows);
                PdfPCell emptyCell = new PdfPCell(new Paragraph(" "));
                emptyCell.setBorder(Rectangle.RIGHT);

                rows.setPhrase(new Phrase(table.getValueAt(i, 1).toString(), normalFont));
                rows.setBorder(Rectangle.RIGHT);
                quotationTable.addCell(rows);

                // Duration is read from JTable column 3 and Batch, next, from column 8; columns 5
                // to 7 are never read.
                rows.setPhrase(new Phrase(table.getValueAt(i, 3).toString(), normalFont));

                rows.setBorder(Rectangle.RIGHT);
                quotationTable.addCell(rows);

                rows.setPhrase(new Phrase(table.getValueAt(i, 8).toString(), normalFont));
                rows.setBorder(Rectangle.RIGHT);
                quotationTable.addCell(rows);

                // Discount and Amount cells get no border, unlike the first four, which carry a
                // right border as a column divider.
                rows.setPhrase(new Phrase(table.getValueAt(i, 4).toString(), normalFont));
                rows.setBorder(Rectangle.NO_BORDER);
                quotationTable.addCell(new PdfPCell(rows));

                // Column 2 must parse as a double; "1200.0" is printed as "1,200.00", while a
                // blank or non-numeric value throws NumberFormatException.
                rows.setPhrase(new Phrase(df1.format(Double.parseDouble(table.getValueAt(i, 2).toString())), normalFont));
                rows.setBorder(Rectangle.NO_BORDER);
                quotationTable.addCell(new PdfPCell(rows));

                // The spacer row is 3pt high; its first three cells keep the right border so the
                // column dividers run unbroken between items, and the last three have none.
                emptyCell.setFixedHeight(3f);
                emptyCell.setBorder(Rectangle.RIGHT);
                quotationTable.addCell(emptyCell);
                emptyCell.setBorder(Rectangle.RIGHT);
                quotationTable.addCell(emptyCell);
                quotationTable.addCell(emptyCell);

                emptyCell.setBorder(Rectangle.NO_BORDER);
                quotationTable.addCell(emptyCell);
                quotationTable.addCell(emptyCell);
                emptyCell.setBorder(Rectangle.NO_BORDER);
                quotationTable.addCell(emptyCell);

            }

            // Create the outline after filling the where the items should be listed
            PdfPTable outline = new PdfPTable(1);
            outline.setWidthPercentage(100f);

            // This cell is added after the last item row. It spans the six columns, so it makes a
            // whole row of its own, with a 380pt minimum height.
            PdfPCell extensionCell = new PdfPCell(new Paragraph(Extension));
            extensionCell.setMinimumHeight(380f);
            extensionCell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
            extensionCell.setColspan(6);

            // Adds the extension amount below the listed items, before outline takes its copy of
            // the table
            quotationTable.addCell(extensionCell);
            outline.addCell(quotationTable);
            outline.getDefaultCell().setFixedHeight(100f);

            // Align total invoice to the right of the page
            PdfPTable bottomTable = new PdfPTable(2);
            bottomTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            bottomTable.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
            bottomTable.setWidthPercentage(60f);

            bottomTable.setHorizontalAlignment(Element.ALIGN_RIGHT);

            Paragraph totalInvoiceAmount = new Paragraph("Total Invoice Amount: ", basicFont);
            bottomTable.addCell(totalInvoiceAmount);
            // The four amounts are parsed as doubles and reformatted, so "100000" prints as
            // "100,000.00"; an empty or non-numeric string throws and no invoice is produced.
            bottomTable.addCell(df1.format(Double.parseDouble(TotalInvoiceAmount)));

            Paragraph totaldiscount = new Paragraph("Discount Amount: ", basicFont);
            bottomTable.addCell(totaldiscount);
            bottomTable.addCell(df1.format(Double.parseDouble(Discount)));

            Paragraph AmountPaid = new Paragraph("Amount Paid: ", basicFont);
            bottomTable.addCell(AmountPaid);
            bottomTable.addCell(df1.format(Double.parseDouble(amtPaid)));

            Paragraph Balance = new Paragraph("Balance: ", basicFont);
            bottomTable.addCell(Balance);
            bottomTable.addCell(df1.format(Double.parseDouble(balance)));

            // Not added to the document flow; it is drawn on the last page during stamping, and
            // its empty middle cell spaces the two signature lines apart.
            PdfPTable signatureTable = new PdfPTable(3);
            signatureTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            signatureTable.setWidthPercentage(100f);
            signatureTable.addCell("Student:__________________");
            signatureTable.addCell("");
            signatureTable.addCell("Management:______________");

            
            
            // Invoice type heading
            Paragraph invoice = new Paragraph(invoiceType, headerFont);
            invoice.setAlignment(Element.ALIGN_CENTER);

            // for the sales officer
            Paragraph salesOfficer = new Paragraph("Registered by:  ", basicFont);
            salesOfficer.setAlignment(Element.ALIGN_LEFT);

            Paragraph officerName = new Paragraph(SalesOfficer, normalFont);

            // Two borderless cells at 40% width, left-aligned, so the officer's name sits right
            // after its label.
            PdfPTable sales = new PdfPTable(2);
            sales.setWidthPercentage(40f);
            sales.setHorizontalAlignment(Element.ALIGN_LEFT);
            sales.getDefaultCell().setBorder(Rectangle.NO_BORDER);
           
            sales.addCell(salesOfficer);
            sales.addCell(officerName);

            // This is used to add all the tables to the PDF document
            document.add(logoContent);

            // The order of these add calls is the top-to-bottom order on the page; the item table
            // may run onto more pages, and the totals follow it.
            document.add(borderTable);

            document.add(invoice);
            document.add(sales);
            

            document.add(purchaseDetails);

            document.add(new Paragraph(" "));
            document.add(customerDetails);
            document.add(outline);

            document.add(new Paragraph(" "));
            document.add(bottomTable);
            document.add(addressTable2);
            document.add(new Paragraph(" "));

            // Closing finishes Temp.pdf on disk, which PdfReader needs before it can read the file
            // back below.
            document.close();
            
            
                // This method is used to create watermark in a created PDF
            // Reads the temporary PDF in the project folder
            File file = new File("Temp.pdf");
            PdfReader Read_PDF_To_Watermark = new PdfReader(file.getAbsolutePath());
            // iText numbers pages from 1, so this count is also the number of the last page.
            int number_of_pages = Read_PDF_To_Watermark.getNumberOfPages();
            // Uses this function to check if a directory exists, if it doesn't exist creates it.
            try {

                // The path is a UNC share built from the server name read in the constructor. If
                // that read failed, the field is null and the path contains "null". mkdirs also
                // creates the missing folders above the last one.
                File name = new File("\\\\"+getservername+"\\Users\\Public\\Documents\\InvexDoc\\Invoice\\");
                // A failed mkdirs is not reported here; the FileOutputStream for the stamper then
                // throws and the outer handler shows the error.
                if (!name.exists()) {

                    name.mkdirs();
                }
            } catch (Exception e) {

                e.printStackTrace();

            }
            // The stamper reads Temp.pdf and writes the final file to the share, named pdfFileName
            // plus ".pdf"; an existing file with that name is replaced.
            PdfStamper stamp = new PdfStamper(Read_PDF_To_Watermark, new FileOutputStream("\\\\"+getservername+"\\Users\\Public\\Documents\\InvexDoc\\Invoice\\" + pdfFileName + ".pdf"));
            int i = 0;
            Image watermark_image = Image.getInstance("images/watermark.png");
            // i is incremented before use, so the loop visits pages 1 through number_of_pages,
            // matching iText's 1-based page numbers.
            while (i < number_of_pages) {
                i++;
                // Centers the image on each page: on a 595pt-wide page, a 200pt-wide image gives x
                // = 395 and an offset of 395 / 2 = 197.5pt from the left.
                float x = Read_PDF_To_Watermark.getPageSizeWithRotation(i).getWidth() - watermark_image.getWidth();
                float y = Read_PDF_To_Watermark.getPageSizeWithRotation(i).getHeight() - watermark_image.getHeight();
                watermark_image.setAbsolutePosition(x / 2, y / 2);
                // Under-content is painted beneath the page's existing content, so the invoice
                // text stays visible on top of the watermark.
                PdfContentByte add_watermark = stamp.getUnderContent(i);
                add_watermark.addImage(watermark_image);
                // The signature table goes onto the last page only, once, at an absolute position
                // rather than in the text flow.
                if (i < number_of_pages) continue;
                PdfContentByte addSignatureTable = stamp.getOverContent(number_of_pages);
                // Absolute positioning with writeSelectedRows needs a total width; rows 0 to -1
                // mean all rows, and the y value is the table's top edge, 20pt above the
                // document's bottom margin.
                signatureTable.setTotalWidth(530f);
                Document dc = addSignatureTable.getPdfDocument();
                signatureTable.writeSelectedRows(0, -1, dc.left(), dc.bottom()+20, addSignatureTable);
            }
            
            
            // sendMail attaches this path. Until the last generateInvoice call on this instance
            // gets this far, the path stays "".
            fileCreated = "\\\\"+getservername+"\\Users\\Public\\Documents\\InvexDoc\\Invoice\\" + pdfFileName + ".pdf";
            // The output file is complete only after this close, which is why Temp.pdf is deleted
            // and the viewer is opened after it.
            stamp.close();
            // The boolean result of delete is ignored, so a Temp.pdf that cannot be removed stays
            // behind and is overwritten on the next call.
            file.delete();

            try {
                // Opens the file in the system's default viewer; a failure here is only printed,
                // and fileCreated keeps the path so sendMail can still attach it.
                Desktop.getDesktop().open(new File(fileCreated));
            } catch (IOException e) {
                e.printStackTrace();
            }
            
        } catch (Exception e) {
            // The dialog shows the exception's text; when the failure comes before the path is
            // recorded, fileCreated stays "" from the reset at the start.
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }

    }

    /**
     * Counts the sends on this instance that returned a non-empty message id; it is never reset.
     */
    int n = 0;
    /**
     * Sends the file last recorded in fileCreated to the email address stored for custId, and
     * addresses the customer by name in the body text.
     */
    public void sendMail(String custId, String name) {

        String success = null;
        Connect msconn;
        try {
            // If Connect cannot find its configuration, the error is only logged, and dbconn keeps
            // whatever value it had before.
            msconn = new Connect();
            dbconn = msconn.getConnection();
        } catch (FileNotFoundException ex) {
            Logger.getLogger(InvoicePDF11.class.getName()).log(Level.SEVERE, null, ex);
        }
        try {
            
            // SMTP host, port, SSL flag, login and sender name all come from config.properties in
            // the working directory; a missing key yields null.
            Properties prop = new Properties();
            InputStream in = new FileInputStream("config.properties");
            prop.load(in);
            in.close();
            String host = prop.getProperty("HostName");
            String port = prop.getProperty("SmtpPort");
            String sslOnConnect = prop.getProperty("SSLOnConnect");
            String username = prop.getProperty("username");
            String password = prop.getProperty("password");
            String sendersName = prop.getProperty("SendersName");

            
            String sql = "SELECT EMAIL FROM Customers WHERE Cust_ID= ?";
            ps = dbconn.prepareStatement(sql);
            ps.setString(1, custId);
            rs = ps.executeQuery();
            String mail = null;
            // When several rows match, the last one's address is used; when none match, mail stays
            // null, and the NullPointerException handler reports the customer as having no email.
            while (rs.next()) {
                mail = rs.getString(1);
            }

            String msg = "Dear " + name + "\n\nPlease find attached invoice for your training registration with us.\n\n\nThanks for training with Us. \n\nSigned: Management\nSample Learning Group Inc.";

            HtmlEmail email = new HtmlEmail();
            email.setHostName(host);
            // A missing or non-numeric SmtpPort throws NumberFormatException, which none of the
            // handlers below catch, so it reaches the caller.
            email.setSmtpPort(Integer.parseInt(port));
            email.setAuthenticator(new DefaultAuthenticator(username, password));
            // parseBoolean is true only for "true" in any letter case; a missing or other value
            // turns SSL on connect off.
            email.setSSLOnConnect(Boolean.parseBoolean(sslOnConnect));
            // The login name doubles as the From address, shown with the configured sender name.
            email.setFrom(username, sendersName);
            email.setSubject("Training Registration Invoice");
            email.addTo(mail);
            // Attaches the path recorded by generateInvoice; with no successful generation it is
            // the empty path "".
            email.attach(new File(fileCreated));
            email.setTextMsg(msg);
            
            // send returns the message id, which is printed and, when non-empty, counted in n.
            success = email.send();

            System.out.println(success);
            if (!success.isEmpty()) {
                n++;
            } 
        } catch (IndexOutOfBoundsException e) {
            JOptionPane.showMessageDialog(null, "No Row(s) Selected");
        } catch (NullPointerException e) {
            JOptionPane.showMessageDialog(null, "No Email for " + custId);
        } catch (SQLException | EmailException | IOException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, e.getMessage());
        } finally {
            // Runs on every path; errors while closing are ignored, and the connection is closed
            // after each call, so each sendMail call opens its own.
            try {
                if (ps != null) ps.close();
                if (dbconn != null) dbconn.close();
            } catch (SQLException ex) {
            }
        }
    }

    public static void main(String[] args) {
        // Stand-alone run that builds an invoice from a hard-coded table of identical rows,
        // without using a real table from a form.
        JTable table = new JTable();

        // Nine columns so that every index generateInvoice reads (0 to 4 and 8) exists; column 2
        // holds "1200.0", which parses for the Amount column.
        table.setModel(new DefaultTableModel(
                new Object[][]{
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                    {"12234234", "Sample Course Description", "1200.0", "1", "1200", "", "", "", "Batch 1"},},
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4", "Title 5", "Title 6", "Title 7", "Title 8", "Title 9"
                }
        ));

        InvoicePDF11 generator = new InvoicePDF11();

        // The arguments follow generateInvoice's parameter order: pdfFileName is "Invoice", so the
        // output is Invoice.pdf on the share, and the total "100000", paid "5000", balance "250"
        // and discount "0" are printed as "100,000.00", "5,000.00", "250.00" and "0.00".
        generator.generateInvoice("Acme Widgets, 1 Sample Lane, Sampletown", "INV-1011", "23/03/2012", "ID-1011"," ", "Next 2 days", "12/3/2013", "100,000.00", "100000", "John Sample", "Invoice", table, "" ,"5000", "250" , "", "", "","0");
    }

}
