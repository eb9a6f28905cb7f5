/*
 * Builds an invoice PDF with iText from caller-supplied strings and the rows of a Swing JTable,
 * saves it to a shared folder on the server named in serverName.txt, and can then email it to the
 * customer. The constructor reads the server name and creates the CompSession whose getters fill
 * the letterhead. generateInvoice lays out nested tables into Temp.pdf in the working directory,
 * reopens that file with PdfReader, and stamps a centred watermark on every page and a signature
 * row on the last page into the final file. It then stores that path in fileCreated, deletes
 * Temp.pdf and asks Windows to open the result. sendMail reads SMTP settings from
 * config.properties, looks up the customer's address over JDBC and attaches fileCreated, so it
 * relies on an earlier generateInvoice call on the same instance.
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

/**
 * Holds state between calls: the server name, the path of the last invoice written, the JDBC
 * objects of the last sendMail call and a count of sent mails.
 */
public class InvoicePDF1 extends PdfPageEventHelper{

    /**
     * Six-point dark-grey bold font for the letterhead address lines.
     */
    private static Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 6,
            Font.BOLD, BaseColor.DARK_GRAY);
    /**
     * Font for the invoice-type title printed under the letterhead.
     */
    private static Font headerFont = new Font(Font.FontFamily.TIMES_ROMAN, 18,
            Font.BOLD, BaseColor.BLACK);
    /**
     * Bold font for field labels, column headers and the totals labels.
     */
    private static Font basicFont = new Font(Font.FontFamily.TIMES_ROMAN, 14,
            Font.BOLD, BaseColor.BLACK);
    /**
     * Font for each item-row value and for the officer's name.
     */
    private static Font normalFont = new Font(Font.FontFamily.TIMES_ROMAN, 12,
            Font.NORMAL, BaseColor.BLACK);
    /**
     * Used only for the blank cells of addressTable2.
     */
    private static Font smallFont = new Font(Font.FontFamily.TIMES_ROMAN, 9,
            Font.NORMAL, BaseColor.BLACK);
    private static Font footerFont = new Font(Font.FontFamily.TIMES_ROMAN, 18,
            Font.BOLD, BaseColor.BLACK);
    /**
     * Font for the company name at the top of the address column.
     */
    private static Font compName = new Font(Font.FontFamily.TIMES_ROMAN, 12,
            Font.BOLD, BaseColor.BLACK);

    /**
     * First whitespace-delimited token of serverName.txt. It becomes the host part of every output
     * path, \\<server>\Users\Public\Documents\InvexDoc\Invoice\. If the file is missing, the field
     * stays null and the paths are built with the text null as the host.
     */
    String getservername;
    CompSession campSession;
    Document document ;
    /**
     * Groups thousands with commas and always shows two decimals. For example, 100000 gives
     * "100,000.00", 250 gives "250.00" and 0.5 gives "0.50".
     */
    DecimalFormat df1 = new DecimalFormat("###,##0.00");
    /**
     * The result set, statement and connection are set by sendMail. Its finally block closes ps
     * and dbconn.
     */
    private ResultSet rs;
    private PreparedStatement ps;
    private ResultSetMetaData md;
    private Connection dbconn;
    private Connect access;
    /**
     * Stays "" until generateInvoice reaches the stamping step. Afterwards it holds the UNC path
     * of the newest invoice.
     */
    String fileCreated = "";

    /**
     * The constructor does the file read, so a missing serverName.txt is only logged and
     * construction still finishes.
     */
    public InvoicePDF1() {
	try {
	    // The relative name is resolved against the process's working directory.
	    Scanner inFile = new Scanner(new FileReader("serverName.txt"));
	    // next() stops at whitespace, so only the first word is kept. An empty file makes next()
	    // throw NoSuchElementException, which is not caught here and ends the constructor.
	    this.getservername = inFile.next();
	    inFile.close();
	} catch (FileNotFoundException ex) {
	    Logger.getLogger(InvoicePDF1.class.getName()).log(Level.SEVERE, null, ex);
	}
	this.campSession = new CompSession();
    }

    /**
     * TotalInvoiceAmount, amtPaid and balance go through Double.parseDouble, so they must be plain
     * numbers such as "100000". A grouped value like "100,000.00" throws NumberFormatException.
     * Extension and Discount are printed exactly as given. table needs at least nine columns,
     * because indices 1, 2, 4 and 8 are read, and each value read must be non-null. Any exception
     * ends in the outer catch's dialog, and no file is written after that point.
     */
    public void generateInvoice(String SoldTo, String InvoiceNumber, String InvoiceDate, String CustomerID,
	    String CustomerPO, String PaymentTerms, String DueDate, String Extension, String TotalInvoiceAmount, String SalesOfficer,
	    String pdfFileName, JTable table,String invoiceType, String amtPaid, String balance, String PhoneNo, String Address, 
	    String shipto, String Discount) {
	// The last invoice is forgotten first, so a failed generation leaves sendMail nothing to
	// attach.
	this.fileCreated = "";
	try {

	    // A fresh Document is made on each call. The no-argument constructor gives iText's default
	    // A4 page with 36-point margins.
	    this.document = new Document();
	    // Temp.pdf is only an intermediate file. It is overwritten on every call and deleted once
	    // the watermarked copy is written.
	    PdfWriter writer = PdfWriter.getInstance(this.document, new FileOutputStream("Temp.pdf"));
	    this.document.open();
	    // The writer calls back a separate events object. This class's own PdfPageEventHelper
	    // methods are never registered.
	    writer.setPageEvent(new events());


	    /////////////////////...........LOGO AND HOME ADDRESS IMPLEMENTATION...........//////////////////////////////////// 
	    PdfPTable logoContent = new PdfPTable(2);//MAIN TABLE
	    // Two columns, with the logo on the left and the address block on the right. The default
	    // cell has no border, so the nested tables added through addCell are drawn without frames.
	    logoContent.getDefaultCell().setBorder(Rectangle.NO_BORDER);

	    PdfPTable logoTable = new PdfPTable(1);//LOGO ALIGNMENT TABLE (FIRST COLUMN).
	    logoTable.getDefaultCell().setFixedHeight(10);
	    logoTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

	    // Image paths are relative to the working directory. A missing image throws, and the outer
	    // catch shows it before anything is written.
	    Image image = Image.getInstance("images/CompMech2.png");
	    logoTable.addCell(image);                 


	    PdfPTable addressTable = new PdfPTable(1);//ADDRESS ALIGNMENT (SECOND COLUMN).
	    addressTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
	    addressTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);

	    // Each line of the address column is its own borderless, right-aligned cell. The values
	    // come from the CompSession created in the constructor.
	    addressTable.addCell(new Paragraph(" " +  this.campSession.getCompName() + "", this.compName));
	    addressTable.addCell(new Paragraph("" + this.campSession.getAddress() + ",",  this.catFont));
	    addressTable.addCell(new Paragraph("" + this.campSession.getAddress1() + "",  this.catFont));
	    addressTable.addCell(new Paragraph("Tel: " + this.campSession.getTel() + "",  this.catFont));
	    addressTable.addCell(new Paragraph("BRANCH OFFICE.",  this.catFont));
	    addressTable.addCell(new Paragraph("" + this.campSession.getAddress2() + "",  this.catFont));
	    addressTable.addCell(new Paragraph("" + this.campSession.getAddress3() + "",  this.catFont));
	    addressTable.addCell(new Paragraph("Tel: " + this.campSession.getTel1() + "",  this.catFont));
	    addressTable.addCell(new Paragraph("Email: " + this.campSession.getemail() + "",  this.catFont));
	    // The three blank cells pad the address column downwards.
	    addressTable.addCell(new Paragraph("  ",  this.catFont));
	    addressTable.addCell(new Paragraph("  ",  this.catFont));
	    addressTable.addCell(new Paragraph("  ",  this.catFont));

	    // A column of blank cells added near the end of the document as vertical spacing.
	    PdfPTable addressTable2 = new PdfPTable(1);
	    addressTable2.getDefaultCell().setBorder(Rectangle.NO_BORDER);
	    addressTable2.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
	    addressTable2.addCell(new Paragraph(" ",  this.catFont));
	    addressTable2.addCell(new Paragraph("", this.smallFont));
	    addressTable2.addCell(new Paragraph("", this.smallFont));
	    addressTable2.addCell(new Paragraph("", this.smallFont));


	    logoContent.addCell(logoTable);
	    logoContent.addCell(addressTable);
	    logoContent.setWidthPercentage(100);


	    PdfPTable officeLogo = new PdfPTable(1);
	    officeLogo.getDefaultCell().setBorder(Rectangle.NO_BORDER);
	    officeLogo.setWidthPercentage(50);
	    officeLogo.addCell(Image.getInstance("images/homeslogo.png"));                


	    // A single full-width grey cell, fixed at 3 points high, serves as a horizontal rule under
	    // the letterhead. The fixed height clips its " " text.
	    PdfPTable borderTable = new PdfPTable(1);
	    borderTable.setWidthPercentage(100);
	    borderTable.getDefaultCell().setFixedHeight(3f);
	    borderTable.getDefaultCell().setBackgroundColor(BaseColor.GRAY);
	    borderTable.addCell(new Paragraph(" "));
	    
	    PdfPTable purchaseDetails = new PdfPTable(3);
	    purchaseDetails.setWidthPercentage(100);
	    purchaseDetails.getDefaultCell().setBorder(Rectangle.NO_BORDER);
	    int columnWidth[] = {30, 15, 15};
	    // setWidths takes relative weights. 30:15:15 gives the three columns 50%, 25% and 25% of
	    // the page width.
	    purchaseDetails.setWidths(columnWidth);
	    
	    Paragraph soldTo = new Paragraph ("Issued To:" , this.basicFont);                
	    Paragraph invoiceNo = new Paragraph ("Invoice Number:" , this.basicFont);                
	    Paragraph  invoiceDate = new Paragraph ("Invoice Date:" , this.basicFont);                
	    
	    purchaseDetails.addCell(soldTo);
	    purchaseDetails.addCell(invoiceNo);
	    purchaseDetails.addCell(invoiceDate);
	    
	    // Cells fill row by row. The three labels above make row one, and these three values make
	    // row two. The \n breaks put phone and address on their own lines in the first cell.
	    purchaseDetails.addCell(SoldTo + "\nPhone No: " + PhoneNo + "\nAddress: " + Address); //Sold To
	    purchaseDetails.addCell(InvoiceNumber); //Invoice Number
	    purchaseDetails.addCell(InvoiceDate); //Invoice Date
	    
	    
	    ////////////////////////////////////////////////SHIP DETAILS/////////////////////////////////////                    
	    PdfPTable shipDetails = new PdfPTable(1);
	    shipDetails.setWidthPercentage(100);
	    shipDetails.getDefaultCell().setBorder(Rectangle.NO_BORDER);
	    int columnWidth1[] = {30};
	    shipDetails.setWidths(columnWidth1);
	    Paragraph shipTo = new Paragraph ("Ship To:" , this.basicFont);                
	    
	    shipDetails.addCell(shipTo);
	    
	    shipDetails.addCell(shipto); //Ship to

	    //////////////////////////////////////////////////CUSTOMER DETAILS//////////////////////////////////////////
	    PdfPTable customerDetails =  new PdfPTable(3);
	    // A three-column grid. Row one holds the grey headers and row two the three values. The
	    // due-date label and value each sit in the right column of their own row, padded by blank
	    // cells.
	    customerDetails.setWidthPercentage(100);
	    
	    Paragraph customerID = new Paragraph ("Customer ID" , this.basicFont);              
	    Paragraph customerPO = new Paragraph ("Customer PO" , this.basicFont); 
	    customerPO.setAlignment(Element.ALIGN_CENTER);
                Paragraph paymentTerms = new Paragraph ("Payment Terms" , this.basicFont);
                paymentTerms.setAlignment(Element.ALIGN_CENTER);
                	   
	    PdfPCell customerId = new PdfPCell(customerID);
	    customerId.setHorizontalAlignment(Element.ALIGN_CENTER);
	    customerId.setBackgroundColor(BaseColor.GRAY);

	    PdfPCell customerPo  = new PdfPCell(customerPO);
	    customerPo.setHorizontalAlignment(Element.ALIGN_CENTER);        
	    customerPo.setBackgroundColor(BaseColor.GRAY);
	    
	    PdfPCell payTerms = new PdfPCell(paymentTerms);
	    payTerms.setHorizontalAlignment(Element.ALIGN_CENTER);
	    payTerms.setBackgroundColor(BaseColor.GRAY);
	    
	    customerDetails.addCell(customerId);
	    customerDetails.addCell(customerPo);
                customerDetails.addCell(payTerms);

	    customerDetails.addCell(CustomerID);//Customer ID
	    customerDetails.addCell(CustomerPO); //Customer PO
	   customerDetails.addCell(PaymentTerms); //Payment Terms
                // These two blanks plus the dueD table form row three, so "Due Date" appears in
                // the right half of the third column. The next two blanks plus mainDueDate put the
                // value directly below it in row four.
                customerDetails.addCell(" ");
                customerDetails.addCell(" ");
		
		
	    // Two-column inner table with an empty left half, which pushes the label into the right
	    // half of its cell.
	    PdfPTable dueD = new PdfPTable(2);
	    Paragraph dueDate = new Paragraph ("Due Date" , this.basicFont);
	    dueD.addCell(" ");
	    dueD.addCell(dueDate);
	    customerDetails.addCell(new PdfPCell(dueD)); //Due Date
                customerDetails.addCell(" ");
                customerDetails.addCell(" ");

	    PdfPTable mainDueDate = new PdfPTable(2);
	    mainDueDate.addCell(" ");
	    mainDueDate.addCell(DueDate);
	    customerDetails.addCell(new PdfPCell(mainDueDate)); //Due Date 
	    ///////////////////////////////////////////////// INVOICE ITEMS TABLE IMPLEMENTATION////////////////////////////////////////////////////                
	    ///////////////////////////////////////////////////////////////////////////////////////////.....FIRST HEADER (ITEMS TABLE)......///////////////////////////////////////////////////
	    PdfPTable quotationTable =  new PdfPTable(6);
	    // Weights 30,15,15,15,10,10 sum to 95. The first column gets about 31.6%, the next three
	    // about 15.8% each and the last two about 10.5% each.
	    quotationTable.setWidthPercentage(100);
	    int Width[] = {30, 15, 15, 15, 10, 10};
	    quotationTable.setWidths(Width);

	    PdfPCell quantity = new PdfPCell(new Paragraph("Description", this.basicFont));
            quantity.setHorizontalAlignment(Element.ALIGN_CENTER);
            quantity.setBackgroundColor(BaseColor.GRAY);

                   

            PdfPCell item = new PdfPCell(new Paragraph("Batch", this.basicFont));
            item.setHorizontalAlignment(Element.ALIGN_CENTER);
            item.setBackgroundColor(BaseColor.GRAY);

                   

            PdfPCell description = new PdfPCell(new Paragraph("Cost", this.basicFont));
            description.setHorizontalAlignment(Element.ALIGN_CENTER);
            description.setBackgroundColor(BaseColor.GRAY);

                   

            PdfPCell unitPrice  = new PdfPCell(new Paragraph("Discount", this.basicFont));
            unitPrice.setHorizontalAlignment(Element.ALIGN_CENTER);        
            unitPrice.setBackgroundColor(BaseColor.GRAY);
                   
            PdfPCell discount  = new PdfPCell(new Paragraph("Discount", this.basicFont));
            discount.setHorizontalAlignment(Element.ALIGN_CENTER);        
            discount.setBackgroundColor(BaseColor.GRAY);
                    
            PdfPCell extension = new PdfPCell(new Paragraph("Amount", this.basicFont));
            extension.setHorizontalAlignment(Element.ALIGN_CENTER);
            extension.setBackgroundColor(BaseColor.GRAY);

                    

            // The header row prints, in order: Description, Batch, Cost, Discount, Discount,
            // Amount. The labels, not the variable names, are what appear.
            quotationTable.addCell(quantity);
            quotationTable.addCell(item);
            quotationTable.addCell(description);
            quotationTable.addCell(unitPrice);
            quotationTable.addCell(discount);
            quotationTable.addCell(extension);
            
    // One cell object is reused for every item value. Its phrase and border are reset before each
    // addCell.
    PdfPCell rows = new PdfPCell();
            // With zero rows, the table has only the header row and the extension cell.
            for(int i=0; i < table.getRowCount(); i++ ){  
                PdfPCell emptyCell = new PdfPCell(new Paragraph(" "));
                emptyCell.setBorder(PdfPCell.RIGHT);
                
                
                // JTable.getValueAt takes view indices, so sorting or moving columns on screen
                // changes which values land here. The six cells read model columns 1, 1, 8, 2, 4
                // and 4. A sample row {"12234234","21 Sample Item","1200.0","1","1200",...,"Batch
                // 1"} prints "21 Sample Item", "21 Sample Item", "Batch 1", "1200.0", "1200",
                // "1200". A null value throws NullPointerException at toString.
                rows.setPhrase(new Phrase(table.getValueAt(i,1).toString(),  this.normalFont));
                // A right border alone draws the vertical separator between columns without
                // horizontal lines between items.
                rows.setBorder(PdfPCell.RIGHT);
                quotationTable.addCell(rows);
                
                rows.setPhrase(new Phrase(table.getValueAt(i,1).toString(),  this.normalFont));
                rows.setBorder(PdfPCell.RIGHT);
                quotationTable.addCell(rows);
                
                rows.setPhrase(new Phrase(table.getValueAt(i,8).toString(),  this.normalFont));
                rows.setBorder(PdfPCell.RIGHT);
                quotationTable.addCell(rows);
                
                rows.setPhrase(new Phrase(table.getValueAt(i,2).toString(),  this.normalFont));
                rows.setBorder(PdfPCell.RIGHT);
                quotationTable.addCell(new PdfPCell(rows));
                
                rows.setPhrase(new Phrase(table.getValueAt(i,4).toString(),  this.normalFont));
                // The last two item columns carry no border.
                rows.setBorder(PdfPCell.NO_BORDER);
                quotationTable.addCell(new PdfPCell(rows));
                
                rows.setPhrase(new Phrase(table.getValueAt(i,4).toString(),  this.normalFont));
                rows.setBorder(PdfPCell.NO_BORDER);
                quotationTable.addCell(new PdfPCell(rows));
                
                // thin spacer row after each item
               emptyCell.setFixedHeight(3f);
                // The first three spacer cells keep a right border and the last three have none.
                emptyCell.setBorder(PdfPCell.RIGHT);
                quotationTable.addCell(emptyCell);
                emptyCell.setBorder(PdfPCell.RIGHT);
                quotationTable.addCell(emptyCell);
                quotationTable.addCell(emptyCell);
                emptyCell.setBorder(PdfPCell.NO_BORDER);
                quotationTable.addCell(emptyCell);
                quotationTable.addCell(emptyCell);
                emptyCell.setBorder(PdfPCell.NO_BORDER);
                quotationTable.addCell(emptyCell);
                
            }
            // A one-cell, full-width table wraps the item table so it is drawn inside a single
            // outer frame.
            PdfPTable outline = new PdfPTable(1);
            outline.setWidthPercentage(100);
    
            // Extension is shown unparsed, for example "100,000.00", right-aligned at the bottom
            // of the items block.
            PdfPCell extensionCell = new PdfPCell(new Paragraph(Extension));
              // The 380-point minimum height keeps the items block tall; below the letterhead it
              // leaves no room for the totals, which go on the next page.
              extensionCell.setMinimumHeight(380);
            extensionCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            // It spans the six columns, a whole row of its own, and goes in before outline takes
            // its copy of the table.
            extensionCell.setColspan(6);
            quotationTable.addCell(extensionCell);                    
            outline.addCell(quotationTable);
            outline.getDefaultCell().setFixedHeight(100);
                   

            // Two columns of label and value pairs, taking 60% of the page width and pushed to the
            // right margin.
            PdfPTable bottomTable = new PdfPTable(2);
                    bottomTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                    bottomTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
                    bottomTable.setWidthPercentage(60);
                    bottomTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
		    
	    Paragraph totalInvoiceAmount = new Paragraph ("Total Invoice Amount: " , this.basicFont);                
            bottomTable.addCell(totalInvoiceAmount);
            // Parse then format, so "100000" prints as "100,000.00". A non-numeric string throws
            // here, before anything is added to the document.
            bottomTable.addCell(this.df1.format(Double.parseDouble(TotalInvoiceAmount)));
	    
	    Paragraph totaldiscount = new Paragraph ("Discount Amount: " , this.basicFont);                
            bottomTable.addCell(totaldiscount);
            // Printed as given, so "0" stays "0" and does not become "0.00".
            bottomTable.addCell(Discount);

                   
	    Paragraph AmountPaid = new Paragraph ("Amount Paid: " , this.basicFont);   
            bottomTable.addCell(AmountPaid);
            // "5000" prints as "5,000.00".
            bottomTable.addCell(this.df1.format(Double.parseDouble(amtPaid)));
		    
	    Paragraph Balance = new Paragraph ("Balance: " , this.basicFont);                
            bottomTable.addCell(Balance);
            // "250" prints as "250.00".
            bottomTable.addCell(this.df1.format(Double.parseDouble(balance)));	    
		    
                    
            // This table is never passed to document.add. It is drawn later onto the last page
            // through the stamper, which needs the total width set before writeSelectedRows.
            PdfPTable signatureTable  = new PdfPTable(3);
                    signatureTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                    signatureTable.setWidthPercentage(100);

                    signatureTable.addCell("Student:__________________");
		    signatureTable.addCell(""); //Empty Space
                    signatureTable.addCell("Management:______________");
		    
		    // The invoiceType string is the centred page title. An empty string leaves a blank
		    // title line.
		    Paragraph invoice = new Paragraph (invoiceType, this.headerFont);  
		    invoice.setAlignment(Element.ALIGN_CENTER);
		    

		    Paragraph salesOfficer = new Paragraph ("Registered by: ", this.basicFont);  
		    salesOfficer.setAlignment(Element.ALIGN_LEFT);

		    Paragraph officerName = new Paragraph (SalesOfficer , this.normalFont);


            // Two narrow columns at 40% width on the left hold the "Registered by:" label and the
            // officer's name.
            PdfPTable sales  = new PdfPTable(2);
		    sales.setWidthPercentage(40);
                    sales.setHorizontalAlignment(Element.ALIGN_LEFT);
                    sales.getDefaultCell().setBorder(Rectangle.NO_BORDER);
		    sales.addCell(salesOfficer);
		    sales.addCell(officerName);
            
            // The order of these add calls sets the vertical order on the page. Content that does
            // not fit flows onto following pages, which the stamping loop below then counts.
            document.add(logoContent);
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

            // Closing flushes Temp.pdf to disk. PdfReader below must see the finished file, so
            // this has to come first.
            document.close();

            File file = new File("Temp.pdf");

            // 1. Creating PDF reader object to read from the existing pdf file
            PdfReader Read_PDF_To_Watermark = new PdfReader(file.getAbsolutePath());

            // 2. Reading number of pages in the existing pdf
            int number_of_pages = Read_PDF_To_Watermark.getNumberOfPages();
            
                       
            // The inner try handles only the folder step. Any exception is printed and execution
            // goes on.
            try {
                //Create directory
                File name = new File("\\\\" + this.getservername + "\\Users\\Public\\Documents\\InvexDoc\\Invoice\\");

                // mkdirs also creates missing parent folders. Its boolean result is not checked,
                // so a folder that cannot be made surfaces when the FileOutputStream below throws
                // and reaches the outer dialog.
                if (!name.exists()) {	              
                   name.mkdirs();	             
                }
            } 
                catch (Exception e) {
                         e.printStackTrace();
            }

            // 3. Creating PdfStamper object to apply the watermark on the PDF file
            PdfStamper stamp = new PdfStamper(Read_PDF_To_Watermark, new FileOutputStream("\\\\" + this.getservername + "\\Users\\Public\\Documents\\InvexDoc\\Invoice\\" + pdfFileName + ".pdf"));

            // Page counter for the loop. PdfReader numbers pages from 1.
            int i = 0;

            // 4. Reading the image that will be used as the watermark
            Image watermark_image = Image.getInstance("images/watermark.png");

            // 5. Using loop to apply the watermark as background
            while (i < number_of_pages) {
                // Incrementing first makes the loop visit pages 1 to number_of_pages. With two
                // pages, i takes 1 and then 2.
                i++;

                // 6. Setting the watermark image x,y position to the center of the page.
                float x = Read_PDF_To_Watermark.getPageSizeWithRotation(i).getWidth() - watermark_image.getWidth();
                float y = Read_PDF_To_Watermark.getPageSizeWithRotation(i).getHeight() - watermark_image.getHeight();
                // The offsets are halved to centre the image. On a 595 by 842 point page with a
                // 200 by 100 image, x=395 and y=742, so the image sits at (197.5, 371).
                watermark_image.setAbsolutePosition(x / 2, y / 2);

                // 7. Placing the watermark under the existing page content
                PdfContentByte add_watermark = stamp.getUnderContent(i);
                // The same Image instance is added to every page. Its position is recomputed each
                // pass, so pages of different sizes each get a centred copy.
                add_watermark.addImage(watermark_image);
                
                // On every page but the last, the loop stops here. The signature block is
                // therefore drawn once, on the final page.
                if (i < number_of_pages) continue;
                // Over-content draws on top of the existing page, so the signature row is not
                // hidden by the page's own content.
                PdfContentByte addSignatureTable = stamp.getOverContent(number_of_pages);
                //SIGNATURE TABLE fine tuning
		signatureTable.setTotalWidth(530);
                // writeSelectedRows(0, -1, ...) writes every row, with the table's top-left corner
                // at the left margin and 20 points above the bottom margin reported by the
                // stamper's document. The rows therefore extend downward from there.
                Document dc = addSignatureTable.getPdfDocument();
                signatureTable.writeSelectedRows(0, -1, dc.left(), dc.bottom() + 20f, addSignatureTable);

            }
        // sendMail attaches whatever path is stored here, so generateInvoice must have run on the
        // same instance first. Otherwise, or when that call failed, the attachment path is "".
        this.fileCreated =  "\\\\" + this.getservername + "\\Users\\Public\\Documents\\InvexDoc\\Invoice\\" + pdfFileName + ".pdf";
        // Closing the stamper writes the final PDF. Temp.pdf is removed only after that.
        stamp.close();
	// The boolean from delete is ignored. A leftover Temp.pdf is simply overwritten on the next
	// call.
	file.delete();
            
            try {
                // "cmd /c start" hands the file to the default Windows viewer, so this step works
                // only on Windows. The path is one argument, after the empty window title that
                // start reads first, so a space in it does not split it.
                Runtime.getRuntime().exec(new String[]{"cmd", "/c", "start", "",
                    		"\\\\" + getservername + "\\Users\\Public\\Documents\\InvexDoc\\Invoice\\" + pdfFileName + ".pdf"});
            }  
               catch (IOException e) {
                e.printStackTrace();
            }
        }
        catch (Exception e) {
                // The dialog shows the exception's toString. If the failure came before the path
                // assignment, fileCreated is still "".
                JOptionPane.showMessageDialog(null, e);
                e.printStackTrace();

        }
    }
    /**
     * Counts sends whose returned message id was non-empty, across all sendMail calls on this
     * instance. It is never reset.
     */
    int n =0;
    /**
     * Sends the file at fileCreated to the email stored for custId. The steps are: open a
     * connection, load the SMTP settings, query the address, build the message, send. Failures
     * become dialogs, except any exception that none of the catches list, which leaves the method
     * after the finally block runs.
     */
    public void sendMail(String custId, String name) {
	// Holds the message id returned by send(). It stays null if anything throws first.
	String success = null;
        try {
            // If the connection cannot be opened, dbconn is null. prepareStatement then throws
            // NullPointerException, which shows up as the "No Email for" dialog. Each call closes
            // its connection at the end.
            Connect msconn = new Connect();
            this.dbconn = msconn.getConnection();
        } catch (FileNotFoundException ex) {
            Logger.getLogger(InvoicePDF1.class.getName()).log(Level.SEVERE, null, ex);
        }
	
	try {

	    Properties prop = new Properties();
	    // A missing config.properties throws FileNotFoundException. As an IOException, it reaches
	    // the multi-catch and its dialog.
	    InputStream in = new FileInputStream("config.properties");
	    prop.load(in);
	    in.close();
           
            // A missing key yields null. For SmtpPort this makes Integer.parseInt throw
            // NumberFormatException, which none of the catches below handle. A missing
            // SSLOnConnect parses as false, so no SSL is used on connect.
            String host = prop.getProperty("HostName");
            String port = prop.getProperty("SmtpPort");
            String sslOnConnect = prop.getProperty("SSLOnConnect");
            String username = prop.getProperty("username");
            String password = prop.getProperty("password");
            String sendersName = prop.getProperty("SendersName");
	   
	    // The customer id is bound as a parameter, not concatenated into the SQL.
	    String sql = "SELECT EMAIL FROM Customers WHERE Cust_ID= ?";
	    this.ps = dbconn.prepareStatement(sql);
	    this.ps.setString(1, custId);
	    this.rs = this.ps.executeQuery();

	    String mail = null;
	    // When several rows match, the last row's address wins. When none match, mail stays null.
	    while (this.rs.next()) {
		mail = this.rs.getString(1);
	    }

	    // name is inserted as given into the greeting. The body is sent as plain text through
	    // setTextMsg, not as HTML.
	    String msg = "Dear " + name + "\n\nPlease find attached invoice for your training registration with us.\n\n\nThanks for training with Us. \n\nSigned: Management\nNorthwind Academy.";
	    HtmlEmail email = new HtmlEmail();
        email.setHostName(host);
        email.setSmtpPort(Integer.parseInt(port));
        email.setAuthenticator(new DefaultAuthenticator(username, password));
        email.setSSLOnConnect(Boolean.parseBoolean(sslOnConnect));
        // The login user name doubles as the From address, with SendersName as its display name.
        email.setFrom(username, sendersName);
        email.setSubject("Training Registration Invoice");
        email.addTo(mail);
        email.attach(new File(this.fileCreated));
        email.setTextMsg(msg);
        success = email.send();

	    System.out.println(success);
            // send() returns the message id, so a non-empty id counts as a successful send.
            if (!success.isEmpty()) {
                n++;
            }
	} catch (IndexOutOfBoundsException e) {
	    JOptionPane.showMessageDialog(null, "No Row(s) Selected");
	} catch (NullPointerException e) {
	    // Any NullPointerException in the try lands here, including one from a null connection, so
	    // the message can name the customer even when the cause was elsewhere.
	    JOptionPane.showMessageDialog(null, "No Email for " + custId);
	} catch (SQLException | EmailException | IOException e) {
	    e.printStackTrace();
	    JOptionPane.showMessageDialog(null, e.getMessage());
	} finally {
	    try {
		// Both fields are checked for null before closing. Errors during close are ignored so that
		// the second close still runs.
		if (this.ps != null) this.ps.close();
		if (this.dbconn != null) this.dbconn.close();
	    } catch (SQLException e) {
	    }
	}
    }

    public static void main (String [] args){
        JTable table = new JTable();
        // The sample model has nine columns, indices 0 to 8, which covers the highest index
        // generateInvoice reads. Column 8 holds the batch text.
        table.setModel(new DefaultTableModel(
            new Object [][] {
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"},
                {"12234234", "21 Sample Item", "1200.0", "1", "1200", "", "", "", "Batch 1"}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4", "Title 5", "Title 6", "Title 7", "Title 8", "Title 9"
            }
        ));
       
        
        InvoicePDF11 in = new InvoicePDF11();
        // The arguments follow this class's generateInvoice parameter order, from SoldTo through
        // Discount, with the table twelfth. The amount arguments are plain numbers, as
        // Double.parseDouble requires.
        in.generateInvoice("Sample Systems, 10 Example Road, Sample Town, Sample State",
                    "INV-1011", "23/03/2012", "ID-1011", " ", "Next 2 days","12/3/2013", "100,000.00",
                    "100000", "Sample Officer", "Invoice", table, "", "5000", "250", "", "", "", "0");
        
        
    }
}
