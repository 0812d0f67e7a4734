/*
 * Stand-in test replacement of the app's backend (the eHospitalArea JSON API), for local runs and
 * tests only. It is not the production server.
 */
package stubserver;

import com.google.gson.JsonArray;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Writes the download column's .xls files with Apache POI. Kept apart from HomeEndpoints so that
 * the server also runs without POI on the class path (only the .xls downloads then fail).
 */
final class HomeSheets {
    private HomeSheets() {
    }

    /** An .xls (BIFF8) workbook with one sheet named title holding the rows (arrays of cell texts). */
    static byte[] xls(String title, JsonArray rows) throws IOException {
        try (HSSFWorkbook book = new HSSFWorkbook()) {
            Sheet sheet = book.createSheet(title);
            for (int r = 0; rows != null && r < rows.size(); r++) {
                Row row = sheet.createRow(r);
                JsonArray cells = rows.get(r).getAsJsonArray();
                for (int i = 0; i < cells.size(); i++) row.createCell(i).setCellValue(cells.get(i).getAsString());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            book.write(out);
            return out.toByteArray();
        }
    }
}
