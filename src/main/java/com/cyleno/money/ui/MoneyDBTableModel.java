package com.cyleno.money.ui;

import com.cyleno.money.Messages;
import com.cyleno.money.MoneyDB;
import com.cyleno.money.MoneyDBEntry;
import com.cyleno.ui.util.SortableTableModel;

public class MoneyDBTableModel extends SortableTableModel {
  private MoneyDB db;
  
  public MoneyDBTableModel(MoneyDB db) {
    super();
    this.db = db;
  }

  static Class entryClass;

  @Override
  public Class getColumnClass(int column) {
    if(column <= 0) {
      return super.getColumnClass(column);
    }
    if(entryClass == null) {
      try {
        entryClass = Class.forName(strings[0]);
      } catch(ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
    return entryClass;
  }

  @Override
  public int getColumnCount() {
    return 5;
  }

  @Override
  public int getRowCount() {
    return db == null ? 0 : db.getEntryCount();
  }

  @Override
  public String getColumnName(int column) {
    switch(column) {
    case 0: return Messages.getString(strings[5]);
    case 1: return Messages.getString(strings[3]);
    case 2: return Messages.getString(strings[1]);
    case 3: return Messages.getString(strings[2]);
    case 4: return Messages.getString(strings[4]);
    }

    return super.getColumnName(column);
  }

  @Override
  public Object getValueAt(int row, int column) {
    row = getRealRowIndex(row);
    MoneyDBEntry entry = db.getEntry(row);

    switch(column) {
    case 0: return entry.getDate();
    case 1: return entry.getBetMoneyDecimal();
    case 2: return entry.getWonMoneyDecimal();
    case 3: return entry.getBalance();
    case 4: return entry.getComment();
    }
    return "";
  }

  @Override
  public boolean isCellEditable(int row, int column) {
    return false;
  }
  

  /**
   * Entry 0 names the class of the non-date columns; the rest are message
   * keys for the column names.
   */
  private static String[] strings = new String[] {
    "java.lang.Object",
    "column.won",
    "column.balance",
    "column.bet",
    "column.comment",
    "column.date",
  };  
}
