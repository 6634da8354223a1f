/*
 * Holds the font settings of a cell: font name, POI indexed colour and bold flag. It is used
 * through ExcelStyle, and ExcelExporterTest expects the name, the colour's index and bold on the
 * written cell's font.
 */
package kd.bos.mc.common.entity.export;

import org.apache.poi.ss.usermodel.IndexedColors;

/**
 * Excel单元格字体，配合{@link ExcelStyle}使用
 */
public class ExcelFont {

	/**
	 * 字体名称，为空时不设置字体
	 */
	private String fontName;

	/**
	 * 字体颜色，设置了字体名称时必填
	 */
	private IndexedColors color;

	/**
	 * 是否加粗
	 */
	private boolean bold;

	public String getFontName() {
		return fontName;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	public IndexedColors getColor() {
		return color;
	}

	public void setColor(IndexedColors color) {
		this.color = color;
	}

	public boolean isBold() {
		return bold;
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}
}
