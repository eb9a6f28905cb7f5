package Classes;

import com.itextpdf.text.pdf.PdfPageEventHelper;

/**
 * The page events that both invoice generators hand to PdfWriter. The invoices draw their
 * watermark and signature row after the document is written, so no page event adds anything.
 */
public class events extends PdfPageEventHelper {
}
