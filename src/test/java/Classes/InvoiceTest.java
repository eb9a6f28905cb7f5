/*
 * Calls the two invoice generators the way other screens do, then reads the written PDFs back from
 * the share folder and checks their text. sendMail is checked against a mail server that runs
 * inside the test; the test writes that server's port into the settings before sending. Ui.reset
 * runs before each test.
 */
package Classes;

import static Classes.Ui.act;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import jakarta.mail.Message;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

/**
 * The invoice generators as other screens call them, and sendMail against a mail stand-in with
 * the account of config.properties.
 */
class InvoiceTest {

    /**
     * Listens on a free port and accepts the login of the mail account in config.properties.
     */
    @RegisterExtension
    static GreenMailExtension mail = new GreenMailExtension(ServerSetupTest.SMTP.dynamicPort())
            .withConfiguration(GreenMailConfiguration.aConfig().withUser("invoices@school.example", "secret"));

    /**
     * The network folder the generators write to; text reads the PDFs from here by file name.
     */
    static final String SHARE = "\\\\localhost\\Users\\Public\\Documents\\InvexDoc\\Invoice\\";

    /**
     * Two items, laid out as the calling screens' tables: code, description, amount, duration,
     * discount, and the batch in column 8.
     */
    final JTable items = new JTable(new Object[][]{
        {"WLD-1", "Pipe Welding", "150000.5", "8 weeks", "0", "", "", "", "B1"},
        {"SAF-2", "Site Safety", "90000", "4 weeks", "500", "", "", "", "B2"}},
            new Object[]{"Code", "Description", "Amount", "Duration", "Discount", "", "", "", "Batch"});

    @BeforeEach
    void rows() throws Exception {
        Ui.reset();
    }

    /**
     * Pages count from 1; each page's text is followed by a newline, which lets checks anchor on
     * whole lines.
     */
    static String text(String pdfFileName) throws Exception {
        PdfReader reader = new PdfReader(SHARE + pdfFileName + ".pdf");
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        }
        reader.close();
        return text.toString();
    }

    @Test
    void generateInvoiceWritesThePdfAtTheSharePath() throws Exception {
        InvoicePDF11 invoice = new InvoicePDF11();
        act(() -> invoice.generateInvoice("Grace Adams", "INV-7", "17/12/2026", "000101", "PO-1", "Cash", "31/12/2026",
                "240,000.50", "239500.5", "Clerk", "inv-c1", items, "Invoice", "200000", "39500.5", "0801", "Lagos", "", "500"));
        String pdf = text("inv-c1");
        assertTrue(pdf.contains("Sample Learning Group Inc."), pdf);
        // Amounts come out with thousands separators and two decimals, so 239500.5 reads
        // 239,500.50 and 200000 reads 200,000.00.
        for (String s : List.of("Grace Adams", "INV-7", "Pipe Welding", "Site Safety", "B2", "150,000.50", "240,000.50", "239,500.50", "200,000.00", "39,500.50")) {
            assertTrue(pdf.contains(s), s);
        }
        // No Temp.pdf is left in the working folder after the invoice is written.
        assertFalse(new File("Temp.pdf").exists());
    }

    @Test
    void totalThatIsNotAPlainDecimalWritesNoInvoice() throws Exception {
        InvoicePDF11 invoice = new InvoicePDF11();
        List<String> messages = act(() -> invoice.generateInvoice("Grace Adams", "INV-8", "17/12/2026", "000101", "", "Cash", "31/12/2026",
                "240,000.50", "240,000.50", "Clerk", "inv-bad", items, "Invoice", "0", "0", "", "", "", "0"));
        // Only the ninth argument fails here: the same comma form in the eighth prints fine in the
        // first test, so parsing the total raises NumberFormatException, reported as the one
        // message.
        assertEquals(1, messages.size());
        assertTrue(messages.get(0).contains("NumberFormatException"), messages.toString());
        // The failure comes before any PDF is written at the share.
        assertFalse(new File(SHARE + "inv-bad.pdf").exists());
    }

    @Test
    void firstGeneratorPutsEachItemCellUnderAHeading() throws Exception {
        InvoicePDF1 invoice = new InvoicePDF1();
        act(() -> invoice.generateInvoice("Musa Bello", "INV-9", "17/12/2026", "000102", "", "Cash", "31/12/2026",
                "240,000.50", "239500.5", "Clerk", "inv-first", items, "Invoice", "1000", "238500.5", "", "", "", "500"));
        String pdf = text("inv-first");
        // This generator prints each item cell as given, unformatted, under its heading row, while
        // the totals are still formatted.
        for (String s : List.of("Sample Learning Group Inc.", "Description Batch Cost Discount", "\nPipe Welding Pipe Welding B1 150000.5 0 0\n",
                "\nSite Safety Site Safety B2 90000 500 500\n", "240,000.50", "239,500.50", "238,500.50")) {
            assertTrue(pdf.contains(s), s);
        }
    }

    @Test
    void sendMailDeliversTheInvoiceToTheCustomersEmail() throws Exception {
        InvoicePDF11 invoice = new InvoicePDF11();
        act(() -> invoice.generateInvoice("Musa Bello", "INV-10", "17/12/2026", "000102", "", "Cash", "31/12/2026",
                "240,000.50", "240000.5", "Clerk", "inv-c2", items, "Invoice", "0", "240000.5", "", "", "", "0"));
        // The server's port changes each run, so it is written into the settings before sending.
        Ui.setting("SmtpPort", String.valueOf(mail.getSmtp().getPort()));
        act(() -> invoice.sendMail("000102", "Musa Bello"));

        MimeMessage[] received = mail.getReceivedMessages();
        assertEquals(1, received.length);
        // The recipient is the email stored for 000102 in the database.
        assertEquals("musa@example.com", received[0].getRecipients(Message.RecipientType.TO)[0].toString());
        assertEquals("Training Registration Invoice", received[0].getSubject());
        MimeMultipart parts = (MimeMultipart) received[0].getContent();
        // Part 1 is the attachment, named after the PDF and larger than 1000 bytes, so a real file
        // went out.
        assertTrue(parts.getBodyPart(1).getFileName().endsWith("inv-c2.pdf"));
        assertTrue(parts.getBodyPart(1).getSize() > 1000);

        // This call fails like the malformed total above, so inv-c3 is never written.
        act(() -> invoice.generateInvoice("Grace Adams", "INV-11", "17/12/2026", "000101", "", "Cash", "31/12/2026",
                "240,000.50", "240,000.50", "Clerk", "inv-c3", items, "Invoice", "0", "0", "", "", "", "0"));
        List<String> messages = act(() -> invoice.sendMail("000101", "Grace Adams"));
        // Without the PDF, sendMail reports that it cannot attach and sends nothing, so the count
        // stays at one.
        assertTrue(messages.get(0).startsWith("Cannot attach file"), messages.toString());
        assertEquals(1, mail.getReceivedMessages().length);

        // With DBDriver set to none, InvoicePDF1.sendMail reports one message and sends no mail.
        Ui.setting("DBDriver", "none");
        try {
            assertEquals(1, act(() -> new InvoicePDF1().sendMail("000102", "Musa Bello")).size());
        } finally {
            // The driver setting is put back even when the check fails.
            Ui.setting("DBDriver", "stubs.SqlServerStub");
        }
        assertEquals(1, mail.getReceivedMessages().length);
    }
}
