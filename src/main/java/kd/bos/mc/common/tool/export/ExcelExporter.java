/*
 * Builds a one-sheet .xlsx with Apache POI's streaming workbook and writes it to a temporary file,
 * which the caller reads and close deletes. Each constructor creates the workbook and sheet and
 * prepares an empty file under an UPGRADE_VALIDATE folder. Callers then fill cells, whose rows and
 * cells are created on first touch through getRow and getCell. Next they apply styles built from
 * ExcelStyle, merges, widths and heights, then call exportExcel and read getTempFile before
 * closing. Each styling call converts its ExcelStyle into a new POI CellStyle, so every such call
 * adds a style to the workbook.
 */
package kd.bos.mc.common.tool.export;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.MainEntityType;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDException;
import kd.bos.mc.common.constant.ErrorCodeConst;
import kd.bos.mc.common.entity.export.ExcelFont;
import kd.bos.mc.common.entity.export.ExcelStyle;
import kd.bos.mc.common.log.LoggerBuilder;
import kd.bos.mc.mode.MCFile;
import kd.bos.util.FileNameUtils;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.streaming.SXSSFCell;
import org.apache.poi.xssf.streaming.SXSSFRow;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFRichTextString;
import org.slf4j.Logger;

/**
 * 用于生成Excel，配置单元格属性，导出xlsx文件，需要配合{@link ExcelStyle}使用.<br>
 *
 */
public class ExcelExporter implements AutoCloseable {
    private static final Logger LOG = LoggerBuilder.getLogger(ExcelExporter.class);

    SXSSFWorkbook workbook;
    SXSSFSheet sheet;
    /**
     * Output target for exportExcel. The constructor creates it empty and close deletes it, so its
     * content must be read before close.
     */
    File tempFile;

    public ExcelExporter(String fileName) {
        // Keeps at most 5000 rows in memory and flushes older ones to disk. A flushed row can no
        // longer be found by getRow, and creating it again fails, so rows should be filled roughly
        // in ascending order.
        workbook = new SXSSFWorkbook(5000);// 内存中缓存记录行数
        // Flushed rows go to gzip-compressed temporary files, trading CPU time for disk space.
        workbook.setCompressTempFiles(true);
        sheet = workbook.createSheet();
        createTempFile(fileName);
    }

    public ExcelExporter(String fileName, String sheetName) {
        workbook = new SXSSFWorkbook(5000);// 内存中缓存记录行数
        workbook.setCompressTempFiles(true);
        sheet = workbook.createSheet(sheetName);
        createTempFile(fileName);
    }

    /**
     * 单个单元格写值
     * 
     * @param value 要写入的值
     * @param rowIndex 行
     * @param cellIndex 列
     */
    public void createCell(String value, int rowIndex, int cellIndex) {
        // Creates the row and cell if absent, so writing an existing cell replaces its value and
        // keeps its style.
        SXSSFRow row = getRow(rowIndex);
        SXSSFCell cell = getCell(row, cellIndex);
        cell.setCellValue(new XSSFRichTextString(value));
    }

    /**
     * 一行写值
     * 
     * @param values 写入的值
     * @param rowIndex 写入的行
     */
    public void createCells(List<String> values, int rowIndex) {
        // A null or empty list leaves the row untouched; otherwise value i goes into column i,
        // starting at column 0.
        if (values == null || values.isEmpty()) {
            return;
        }

        SXSSFRow row = getRow(rowIndex);
        for (int i = 0; i < values.size(); i++) {
            SXSSFCell cell = getCell(row, i);
            cell.setCellValue(new XSSFRichTextString(values.get(i)));
        }
    }

    /**
     * 设置行样式
     * 
     * @param rowIndex 行
     * @param excelStyle 设置的样式
     */
    public void setRowStyle(int rowIndex, ExcelStyle excelStyle) {
        // A null style makes the whole call do nothing.
        Optional.ofNullable(excelStyle).ifPresent(x -> {
            SXSSFRow row = getRow(rowIndex);
            CellStyle cellStyle = getStyle(x);
            // getLastCellNum is one past the last cell index and -1 for a row without cells, so an
            // empty row gets no style. Gaps inside the span are filled with new blank cells: cells
            // at columns 0 and 3 give 4, and columns 0 to 3 are styled.
            short lastCell = row.getLastCellNum();
            for (int i = 0; i < lastCell; i++) {
                SXSSFCell cell = getCell(row, i);
                cell.setCellStyle(cellStyle);
            }
        });
    }

    /**
     * 设置行自动换行
     * @param rowIndex 位置
     */
    public void setRowWrapText(int rowIndex) {
        SXSSFRow row = getRow(rowIndex);
        // A fresh style with only wrapping set replaces any earlier style on these cells, dropping
        // its font, fill and alignment.
        CellStyle cellStyle = workbook.createCellStyle();
        cellStyle.setWrapText(true);
        short lastCell = row.getLastCellNum();
        for (int i = 0; i < lastCell; i++) {
            SXSSFCell cell = getCell(row, i);
            cell.setCellStyle(cellStyle);
        }
    }

    /**
     * 设置单元格样式
     * 
     * @param rowIndex 行
     * @param cellIndex 列
     * @param excelStyle 样式
     */
    public void setCellStyle(int rowIndex, int cellIndex, ExcelStyle excelStyle) {
        // Styles only this one cell, creating it if absent; a null style does nothing.
        Optional.ofNullable(excelStyle).ifPresent(x -> {
            SXSSFRow row = getRow(rowIndex);
            SXSSFCell cell = getCell(row, cellIndex);
            CellStyle cellStyle = getStyle(excelStyle);
            cell.setCellStyle(cellStyle);
        });
    }

    /**
     * 合并单元格
     * 
     * @param cellRanges 合并范围
     */
    public void setCellRange(List<Integer[]> cellRanges) {
        if (cellRanges == null || cellRanges.isEmpty()) {
            return;
        }
        for (Integer[] cellRange : cellRanges) {
            // Entries that are null or not exactly four long are skipped. The order is first row,
            // last row, first column, last column, so {0, 0, 0, 3} merges A1:D1.
            if (cellRange == null || cellRange.length != 4) {
                continue;
            }
            CellRangeAddress range = new CellRangeAddress(cellRange[0], cellRange[1], cellRange[2], cellRange[3]);
            sheet.addMergedRegion(range);
        }
    }

    /**
     * 设置单元格宽度
     * 
     * @param cellWidthMap key:列; value:宽度
     */
    public void setCellWidth(Map<Integer, Integer> cellWidthMap) {

        // A null map throws NullPointerException here; an empty map changes nothing.
        for (Map.Entry<Integer, Integer> entry : cellWidthMap.entrySet()) {
            int cellIndex = entry.getKey();
            // 一个字符的宽度 是 256 所以乘以一个256的固定值
            int width = entry.getValue() * 256;
            // Width is measured in 1/256ths of a character, so a value of 20 becomes 5120, about
            // twenty characters wide.
            this.sheet.setColumnWidth(cellIndex, width);
        }
    }

    /**
     * 设置行高度
     * @param rowHeightMap key:行; value:高度
     */
    public void setRowHeight(Map<Integer, Float> rowHeightMap) {

        for (Map.Entry<Integer, Float> entry : rowHeightMap.entrySet()) {
            int rowIndex = entry.getKey();
            // 高度
            float height = entry.getValue();
            SXSSFRow row = getRow(rowIndex);
            // Height is in points. The row is created if needed, and that row counts toward the
            // streaming window.
            row.setHeightInPoints(height);
        }
    }

    /**
     * Valid only until close, which deletes this file.
     */
    public File getTempFile() {
        return tempFile;
    }

    /**
     * 写excel到文件
     * 
     * @throws Throwable 写文件失败
     */
    public void exportExcel() throws Throwable {
        // Writes the entire workbook and replaces whatever the file held, so call it after all
        // content is set.
        try (FileOutputStream fileOut = new FileOutputStream(this.tempFile)) {
            workbook.write(fileOut);
        }
    }

    @Override
    public void close() throws IOException {
        if (workbook != null) {
            // close releases the workbook, and dispose deletes the streaming temporary files.
            workbook.close();
            workbook.dispose();
        }
        if (this.tempFile != null) {
            // Deletes the exported file, so any copy or upload of getTempFile must happen before
            // close.
            Files.deleteIfExists(this.tempFile.toPath());
        }
    }

    /**
     * 生成临时文件，无法创建文件抛出异常
     * 
     * @param filename 文件名
     */
    private void createTempFile(String filename) {
        try {
            String directory = "UPGRADE_VALIDATE";
            // The path is the file name inside an UPGRADE_VALIDATE folder; its final location
            // depends on MCFile.
            this.tempFile = new MCFile(directory + File.separator + filename).getFile();
            // 获取父目录
            File parentDirectory = tempFile.getParentFile();
            // 检查父目录是否存在，如果不存在，则创建它
            if (!parentDirectory.exists()) {
                // 创建父目录
                parentDirectory.mkdirs();
            }
            // An existing file with the same name is deleted and recreated empty, so two exporters
            // given one name share and overwrite a single file.
            if (tempFile.exists()) {
                tempFile.delete();
            }
            tempFile.createNewFile();
        } catch (Exception e) {
            // Any failure surfaces as a KDException with the FAILED code, carrying only the
            // original message.
            ErrorCode errorCode = new ErrorCode(String.valueOf(ErrorCodeConst.FAILED), e.getMessage());
            throw new KDException(errorCode);
        }
    }

    /**
     * 设置背景色
     * 
     * @param cellStyle 单元格样式
     * @param indexedColors 颜色
     */
    private void setBackgroundColor(CellStyle cellStyle, IndexedColors indexedColors) {
        Optional.ofNullable(indexedColors).ifPresent(x -> {
            // A solid fill pattern is needed for the foreground colour to show as the cell
            // background.
            cellStyle.setFillForegroundColor(x.getIndex());
            cellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        });
    }

    /**
     * 设置字体
     * 
     * @param cellStyle 单元格样式
     * @param excelFont 字体
     */
    private void setFont(CellStyle cellStyle, ExcelFont excelFont) {
        Optional.ofNullable(excelFont).ifPresent(x -> {
            Font font = workbook.createFont();
            String fontName = x.getFontName();
            // A blank font name leaves the style on the workbook's default font, so the colour and
            // bold settings are skipped too.
            if (StringUtils.isBlank(fontName)) {
                return;
            }
            font.setFontName(fontName);
            font.setColor(x.getColor().getIndex());
            font.setBold(x.isBold());
            cellStyle.setFont(font);
        });
    }

    /**
     * 设置水平对齐方式
     * 
     * @param cellStyle 单元格样式
     * @param horizontalAlignment 水平对齐方式
     */
    private void setAlignmentH(CellStyle cellStyle, HorizontalAlignment horizontalAlignment) {
        // A null alignment leaves POI's default unchanged; the vertical setter below follows the
        // same rule.
        Optional.ofNullable(horizontalAlignment).ifPresent(cellStyle::setAlignment);
    }

    /**
     * 设置垂直对齐方式
     * 
     * @param cellStyle 单元格样式
     * @param verticalAlignment 垂直对齐方式
     */
    private void setAlignmentV(CellStyle cellStyle, VerticalAlignment verticalAlignment) {
        Optional.ofNullable(verticalAlignment).ifPresent(cellStyle::setVerticalAlignment);
    }

    private CellStyle getStyle(ExcelStyle excelStyle) {

        // Builds a new CellStyle on every call; wrapping is always on, whatever the ExcelStyle
        // says.
        CellStyle cellStyle = workbook.createCellStyle();
        // 设置背景色
        setBackgroundColor(cellStyle, excelStyle.getBackgroundColor());
        // 设置字体
        setFont(cellStyle, excelStyle.getFont());
        // 水平对齐方式
        setAlignmentH(cellStyle, excelStyle.getAlignmentH());
        // 垂直对齐方式
        setAlignmentV(cellStyle, excelStyle.getAlignmentV());
        // 自动换行
        cellStyle.setWrapText(true);

        return cellStyle;
    }

    private SXSSFRow getRow(int rowIndex) {
        // Reuses an existing row or creates it; a row already flushed from the 5000-row window is
        // not found here.
        SXSSFRow row = sheet.getRow(rowIndex);
        if (row == null) {
            row = sheet.createRow(rowIndex);
        }
        return row;
    }

    private SXSSFCell getCell(SXSSFRow row, int cellIndex) {

        // Reuses an existing cell or creates a blank one at that index.
        SXSSFCell cell = row.getCell(cellIndex);
        if (cell == null) {
            cell = row.createCell(cellIndex);
        }
        return cell;
    }

    private String getExportFileName(MainEntityType entityType, String filename) {
        RequestContext ctx = RequestContext.getOrCreate();
        String tenantId = ctx.getTenantId();
        String accountId = ctx.getAccountId();
        String appId = entityType.getAppId();
        // The tag joins the entity name with a random UUID, so each call gives a different name
        // for the same entity and file name.
        String tag = entityType.getName() + "_" + UUID.randomUUID();

        return FileNameUtils.getExportFileName(tenantId, accountId, appId, tag, filename);
    }
}
