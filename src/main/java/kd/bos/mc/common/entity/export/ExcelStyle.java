/*
 * Holds the settings of a cell style: background colour, font, and horizontal and vertical
 * alignment. The style is handed to the Excel exporter, and per the class comment a null property
 * is left unset. ExcelExporterTest sets every property and reads each one back from the written
 * cell.
 */
package kd.bos.mc.common.entity.export;

import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.VerticalAlignment;

/**
 * Excel单元格样式，交给ExcelExporter使用；为空的属性不设置
 */
public class ExcelStyle {

	/**
	 * 背景色
	 */
	private IndexedColors backgroundColor;

	/**
	 * 字体
	 */
	private ExcelFont font;

	/**
	 * 水平对齐方式
	 */
	private HorizontalAlignment alignmentH;

	/**
	 * 垂直对齐方式
	 */
	private VerticalAlignment alignmentV;

	public IndexedColors getBackgroundColor() {
		return backgroundColor;
	}

	/**
	 * The exported cell gets this colour's index as its fill foreground colour, together with a
	 * solid fill pattern, as ExcelExporterTest checks.
	 */
	public void setBackgroundColor(IndexedColors backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public ExcelFont getFont() {
		return font;
	}

	public void setFont(ExcelFont font) {
		this.font = font;
	}

	public HorizontalAlignment getAlignmentH() {
		return alignmentH;
	}

	public void setAlignmentH(HorizontalAlignment alignmentH) {
		this.alignmentH = alignmentH;
	}

	public VerticalAlignment getAlignmentV() {
		return alignmentV;
	}

	public void setAlignmentV(VerticalAlignment alignmentV) {
		this.alignmentV = alignmentV;
	}
}
