/*
 * Drives MoneyPage through store and remove without dialogs, with the home folder in a temporary
 * place. The tests read the page's package fields to check entries, selection and totals.
 */
package com.cyleno.money.ui;

import static org.junit.Assert.*;

import com.cyleno.money.Messages;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MoneyPageTest {
   @Rule
   public TemporaryFolder home = new TemporaryFolder();
   private MoneyPage page;

   @Before
   public void setUp() {
      System.setProperty("user.home", home.getRoot().getPath());
      page = new MoneyPage();
   }

   private String selectedComment() {
      return page.db.getEntry(page.model.getRealRowIndex(page.table.getSelectedRow())).getComment();
   }

   @Test
   public void addsReplacesAndRemovesWithTheTotals() {
      assertTrue(page.store(null, "12/24/26", "10", "2.50", "a"));
      assertTrue(page.store(null, "12/22/26", "4", "0", "b"));
      assertEquals("b", selectedComment());
      // This has the same day as "a", so "a" is replaced: two entries remain and the new one is
      // selected.
      assertTrue(page.store(null, "12/24/26", "5", "20", "c"));
      assertEquals(2, page.db.getEntryCount());
      assertEquals("c", selectedComment());

      page.table.setRowSelectionInterval(0, 0);
      assertTrue(page.store(page.db.getEntry(0), "12/23/26", "1", "1", "d"));
      assertEquals("d", selectedComment());
      // getEntry(0) was "b", the earliest day, so "c" and "d" remain: bet 5 + 1 = 6, won 20 + 1 =
      // 21, balance 15.
      assertEquals(Messages.format("page.totals", 6, 21, 15), page.totals.getText());

      // Index 1 is "c", which comes after "d" by date, so "d" is left alone.
      page.remove(page.db.getEntry(1));
      assertEquals(1, page.db.getEntryCount());
      assertEquals("d", page.db.getEntry(0).getComment());
      assertEquals(Messages.format("page.totals", 1, 1, 0), page.totals.getText());
   }

   @Test
   public void refusesABetThatIsNoNumber() {
      assertFalse(page.store(null, "12/24/26", "ten", "0", "a"));
      // An empty day fails to parse just as "ten" fails as a number, and neither stores anything.
      assertFalse(page.store(null, "", "10", "0", "a"));
      assertEquals(0, page.db.getEntryCount());
   }
}
