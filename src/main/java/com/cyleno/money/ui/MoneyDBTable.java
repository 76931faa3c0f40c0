package com.cyleno.money.ui;

import com.cyleno.ui.util.SortableTable;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class MoneyDBTable extends SortableTable {
  public MoneyDBTable(MoneyDBTableModel model) {
    super(model);
    colSize = new int[getColumnCount()];
    Arrays.fill(colSize, -1);
    colSize[0] = 100;
    colSize[1] = 80;
    colSize[2] = 80;
    colSize[3] = 80;
    colSize[4] = 150;
    resetHeader();
  }
  
  TableCellRenderer dateRenderer = new DateRenderer();
  TableCellRenderer decimalRenderer = new DecimalRenderer();
  @Override
  public TableCellRenderer getCellRenderer(int row, int column) {
    TableCellRenderer renderer; 
    
    if(column == 0) {
      return dateRenderer;
    }
    
    if(column == 3) {
      return decimalRenderer;
    }
        
    renderer = super.getCellRenderer(row, column);
    if(column == 4) {
      if(renderer instanceof JLabel) {
        ((JLabel)renderer).setHorizontalAlignment(SwingConstants.LEFT);
        
        String toolTip = this.getModel().getValueAt(row, column).toString();
        if(toolTip.length() == 0) {
          toolTip = null;
        }
        ((JLabel)renderer).setToolTipText(toolTip);
      }
    }
    
    if(column == 1 || column == 2) {
      if(renderer instanceof JLabel) {
        ((JLabel)renderer).setHorizontalAlignment(SwingConstants.RIGHT);
        ((JLabel)renderer).setToolTipText(null);
      }
    }

    return renderer;
  }

  private static class DecimalRenderer extends DefaultTableCellRenderer {
    private static final BigDecimal zero = BigDecimal.valueOf(0);
    
    @Override
    public Component getTableCellRendererComponent(JTable table,
        Object value, boolean isSelected, boolean hasFocus,
        int row, int column) {
      Component c = super.getTableCellRendererComponent(table, value, isSelected,
        hasFocus, row, column);
      
      if(value instanceof BigDecimal) {
        if(!isSelected) {
          if(zero.compareTo((BigDecimal)value) > 0) {
            c.setForeground(Color.red);
          } else {
            c.setForeground(Color.black);
          }
        }
      }

      if(c instanceof JLabel) {
        ((JLabel)c).setHorizontalAlignment(SwingConstants.RIGHT);
      }
        
      return c;
    }
  }

  
  private static class DateRenderer extends DefaultTableCellRenderer {
    private DateFormat format = DateFormat.getDateInstance(DateFormat.LONG);

    @Override
    public Component getTableCellRendererComponent(JTable table,
        Object value, boolean isSelected, boolean hasFocus,
        int row, int column) {
      if(value instanceof Date) {
        value = format.format((Date)value);
      }
      return super.getTableCellRendererComponent(table, value, isSelected,
        hasFocus, row, column);
    }
  }
}
