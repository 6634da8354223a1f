/*
 * Builds one ExcelStyle with every property set and writes a two-row sheet through ExcelExporter.
 * It then reopens the temp file with POI to check the values, the merged range, the column width,
 * the row height and the style. The exporter sits in try-with-resources, so the checks run while
 * the temp file still exists, and the final assertion shows that closing the exporter deletes it.
 */
package kd.bos.mc.common.tool.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import kd.bos.mc.common.entity.export.ExcelFont;
import kd.bos.mc.common.entity.export.ExcelStyle;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

public class ExcelExporterTest {

    @Test
    public void anExportedFileHoldsValuesLayoutAndStyles() throws Throwable {
        ExcelFont font = new ExcelFont();
        font.setFontName("Arial");
        font.setColor(IndexedColors.RED);
        font.setBold(true);
        ExcelStyle style = new ExcelStyle();
        style.setBackgroundColor(IndexedColors.YELLOW);
        style.setFont(font);
        style.setAlignmentH(HorizontalAlignment.CENTER);
        style.setAlignmentV(VerticalAlignment.TOP);

        File file;
        try (ExcelExporter exporter = new ExcelExporter("export-test.xlsx", "report")) {
            // Fills row 0 from column 0 with three texts, and then puts a single value at row 1,
            // column 0.
            exporter.createCells(Arrays.asList("title", "b", "c"), 0);
            exporter.createCell("value", 1, 0);
            // The array gives first row, last row, first column and last column. Row 0 across
            // columns 0 to 2 gives the region "A1:C1".
            exporter.setCellRange(Collections.singletonList(new Integer[]{0, 0, 0, 2}));
            // Width is given in characters. Column 1 at 20 becomes 20 * 256 = 5120 POI units, each
            // 1/256 of a character.
            exporter.setCellWidth(Collections.singletonMap(1, 20));
            // Row height is given in points, so row 1 becomes 30 points tall.
            exporter.setRowHeight(Collections.singletonMap(1, 30f));
            exporter.setCellStyle(1, 0, style);
            // The row style also reaches column 2 of row 0, which lies inside the merged region;
            // the final check reads that cell.
            exporter.setRowStyle(0, style);
            exporter.exportExcel();
            file = exporter.getTempFile();

            // The temp file is read while the exporter is still open, before its close removes the
            // file.
            try (XSSFWorkbook workbook = new XSSFWorkbook(file)) {
                XSSFSheet sheet = workbook.getSheet("report");
                assertEquals("title", sheet.getRow(0).getCell(0).getStringCellValue());
                assertEquals("value", sheet.getRow(1).getCell(0).getStringCellValue());
                assertEquals("A1:C1", sheet.getMergedRegion(0).formatAsString());
                assertEquals(20 * 256, sheet.getColumnWidth(1));
                assertEquals(30f, sheet.getRow(1).getHeightInPoints(), 0.01);

                CellStyle cellStyle = sheet.getRow(1).getCell(0).getCellStyle();
                // POI keeps the background colour as the fill foreground colour with a solid fill
                // pattern.
                assertEquals(IndexedColors.YELLOW.getIndex(), cellStyle.getFillForegroundColor());
                assertEquals(FillPatternType.SOLID_FOREGROUND, cellStyle.getFillPattern());
                assertEquals(HorizontalAlignment.CENTER, cellStyle.getAlignment());
                assertEquals(VerticalAlignment.TOP, cellStyle.getVerticalAlignment());
                XSSFFont cellFont = workbook.getFontAt(cellStyle.getFontIndex());
                assertEquals("Arial", cellFont.getFontName());
                assertEquals(IndexedColors.RED.getIndex(), cellFont.getColor());
                assertTrue(cellFont.getBold());
                assertEquals(HorizontalAlignment.CENTER, sheet.getRow(0).getCell(2).getCellStyle().getAlignment());
            }
            assertTrue(file.exists());
        }
        assertFalse(file.exists());
    }
}
