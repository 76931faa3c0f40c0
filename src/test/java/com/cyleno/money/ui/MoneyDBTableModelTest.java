/*
 * Checks the sorting of MoneyDBTableModel through getRealRowIndex, and that column 4 shows each
 * entry's comment.
 */
package com.cyleno.money.ui;

import static com.cyleno.money.MoneyDBTest.entry;
import static org.junit.Assert.*;

import com.cyleno.money.MoneyDB;

import org.junit.Test;

public class MoneyDBTableModelTest {
   private MoneyDB db = new MoneyDB();
   private MoneyDBTableModel model = new MoneyDBTableModel(db);

   /**
    * The comments of the entries in the order shown.
    */
   private String shown() {
      StringBuffer b = new StringBuffer();
      for (int row = 0; row < model.getRowCount(); row++) {
         String comment = db.getEntry(model.getRealRowIndex(row)).getComment();
         assertEquals(comment, model.getValueAt(row, 4));
         b.append(comment);
      }
      return b.toString();
   }

   @Test
   public void sortsByBalanceAndCommentBothWaysAndKeepsTheOrder() {
      db.addEntry(entry(1, 5, 20, "b"));
      db.addEntry(entry(2, 10, 2.5, "c"));
      db.addEntry(entry(3, 1, 1, "a"));
      model.fireTableDataChanged();
      // Before any sortBy, the rows show in db order.
      assertEquals("bca", shown());

      // Column 3 holds balances 15, -7.5 and 0 for b, c and a, so ascending gives c, a, b and a
      // second call reverses it.
      model.sortBy(3);
      assertEquals("cab", shown());
      model.sortBy(3);
      assertEquals("bac", shown());

      model.sortBy(4);
      assertEquals("abc", shown());
      model.sortBy(4);
      assertEquals("cba", shown());

      // After the next change, a new row is placed by the current sort, here comment descending.
      db.addEntry(entry(4, 0, 0, "d"));
      model.fireTableDataChanged();
      assertEquals("dcba", shown());
   }
}
