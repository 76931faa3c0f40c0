package com.cyleno.ui.util;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * A table sorted by a click on a column's header; a second click on it
 * reverses the order.
 */
public class SortableTable extends JTable {
  protected int[] colSize;

  public SortableTable(SortableTableModel model) {
    super(model);
    getTableHeader().addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        int column = getTableHeader().columnAtPoint(e.getPoint());
        if(column >= 0) model.sortBy(convertColumnIndexToModel(column));
      }
    });
  }

  /**
   * Gives the columns their preferred widths from colSize; -1 leaves a column as it is.
   */
  public void resetHeader() {
    for(int i = 0; i < colSize.length; i++) {
      if(colSize[i] != -1) getColumnModel().getColumn(i).setPreferredWidth(colSize[i]);
    }
  }
}
