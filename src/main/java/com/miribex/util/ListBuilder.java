package com.miribex.util;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of text cells under named columns, filled through a cursor or by column and row.
 * toString prints the column names and then each row as aligned text.
 */
public class ListBuilder {

	private List<String> columns = new ArrayList<String>();
	private List<List<String>> rows = new ArrayList<List<String>>();
	private int column;
	private int row;

	public ListBuilder setColumnName(int column, String name) {
		while (columns.size() <= column)
			columns.add("");
		columns.set(column, name);
		return this;
	}

	/**
	 * A name not yet there is added as a new last column.
	 */
	public int getColumnIndex(String name) {
		int i = columns.indexOf(name);
		if (i == -1) {
			columns.add(name);
			i = columns.size() - 1;
		}
		return i;
	}

	public int getCurrentRow() {
		return row;
	}

	public ListBuilder moveToFirst() {
		column = 0;
		row = 0;
		return this;
	}

	/**
	 * Writes the cell under the cursor.
	 */
	public ListBuilder put(String value) {
		add(column, row, value);
		return this;
	}

	/**
	 * Moves one column right and writes there.
	 */
	public ListBuilder next(String value) {
		column++;
		return put(value);
	}

	/**
	 * Moves to the first column of the next row.
	 */
	public ListBuilder nextLine() {
		column = 0;
		row++;
		return this;
	}

	public void add(int column, int row, String value) {
		while (rows.size() <= row)
			rows.add(new ArrayList<String>());
		List<String> cells = rows.get(row);
		while (cells.size() <= column)
			cells.add("");
		cells.set(column, value);
		while (columns.size() <= column)
			columns.add("");
	}

	@Override
	public String toString() {
		int[] widths = new int[columns.size()];
		for (int i = 0; i < widths.length; i++)
			widths[i] = columns.get(i).length();
		for (List<String> cells : rows)
			for (int i = 0; i < cells.size(); i++)
				widths[i] = Math.max(widths[i], String.valueOf(cells.get(i)).length());

		StringBuilder sb = new StringBuilder();
		appendLine(sb, columns, widths);
		for (List<String> cells : rows)
			appendLine(sb, cells, widths);
		return sb.toString();
	}

	private static void appendLine(StringBuilder sb, List<String> cells, int[] widths) {
		StringBuilder line = new StringBuilder();
		for (int i = 0; i < widths.length; i++) {
			String cell = i < cells.size() ? String.valueOf(cells.get(i)) : "";
			line.append(cell);
			for (int n = cell.length(); n < widths[i] + 2; n++)
				line.append(' ');
		}
		sb.append(line.toString().replaceAll("\\s+$", "")).append('\n');
	}
}
