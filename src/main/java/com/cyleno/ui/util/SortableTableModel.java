package com.cyleno.ui.util;

import java.util.Arrays;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * A table model that keeps its rows sorted by one column. Subclasses read
 * their rows through getRealRowIndex.
 */
public abstract class SortableTableModel extends AbstractTableModel {
  private int sortColumn = -1;
  private boolean ascending;
  private Integer[] rows; // shown row -> model row, null while unsorted

  public int getRealRowIndex(int row) {
    return rows == null ? row : rows[row];
  }

  /**
   * Sorts by column; by the same column again, the other way round.
   */
  public void sortBy(int column) {
    ascending = column != sortColumn || !ascending;
    sortColumn = column;
    fireTableDataChanged();
  }

  /**
   * Sorts the rows again before a change is shown.
   */
  @Override
  public void fireTableChanged(TableModelEvent e) {
    rows = null;
    if(sortColumn >= 0) {
      int count = getRowCount();
      Object[] values = new Object[count];
      Integer[] order = new Integer[count];
      for(int i = 0; i < count; i++) {
        order[i] = i;
        values[i] = getValueAt(i, sortColumn);
      }
      Arrays.sort(order, (a, b) -> compare(values[a], values[b]));
      rows = order;
    }
    super.fireTableChanged(e);
  }

  private int compare(Object a, Object b) {
    int c = a instanceof Comparable ? ((Comparable) a).compareTo(b)
      : String.valueOf(a).compareTo(String.valueOf(b));
    return ascending ? c : -c;
  }
}
