package Classes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JTable;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Writes a table to an .xls workbook: the column names in the first row, then one row for each
 * table row, every cell as text.
 */
public class ExcelExporter {

    public void fillData(JTable table, File file) throws IOException {
        // The folder is made when it is missing, so the file lands where the caller says.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (HSSFWorkbook workbook = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            HSSFSheet sheet = workbook.createSheet("Sheet1");
            HSSFRow header = sheet.createRow(0);
            for (int j = 0; j < table.getColumnCount(); j++) {
                header.createCell(j).setCellValue(table.getColumnName(j));
            }
            for (int i = 0; i < table.getRowCount(); i++) {
                HSSFRow row = sheet.createRow(i + 1);
                for (int j = 0; j < table.getColumnCount(); j++) {
                    Object value = table.getValueAt(i, j);
                    row.createCell(j).setCellValue(value == null ? "" : value.toString());
                }
            }
            workbook.write(out);
        }
    }
}
