/*
 * Tests MoneyDB against files under a temporary user home, at .lottery/money/money.xml, which the
 * tests write and check directly. The tests cover saving on shutdown and loading again, a file
 * whose first object is another header, a file that is not XML, a save blocked by a plain file,
 * and the lookups of Messages. The entry helper builds entries a whole number of days after the
 * epoch and is reused by the UI tests.
 */
package com.cyleno.money;

import static org.junit.Assert.*;

import com.cyleno.exception.FileSystemErrorException;
import com.cyleno.exception.InternalSystemErrorException;

import java.beans.XMLEncoder;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MoneyDBTest {
   @Rule
   public TemporaryFolder home = new TemporaryFolder();
   private File file;

   @Before
   public void setUp() {
      System.setProperty("user.home", home.getRoot().getPath());
      file = new File(home.getRoot(), ".lottery/money/money.xml");
   }

   public static MoneyDBEntry entry(long day, double bet, double won, String comment) {
      MoneyDBEntry e = new MoneyDBEntry();
      e.setDate(new Date(day * 86400000L));
      e.setBetMoney(bet);
      e.setWonMoney(won);
      e.setComment(comment);
      return e;
   }

   @Test
   public void savesOnShutdownWhenChangedAndLoadsAgain() throws Exception {
      MoneyDB db = new MoneyDB();
      db.load();
      db.addEntry(entry(2, 10, 2.5, "b"));
      // Day 2 goes in before day 1, yet after loading index 0 is "a". The totals are 2.5 + 20 =
      // 22.50 won and 22.50 - 15 = 7.50 balance.
      db.addEntry(entry(1, 5, 20, "a"));
      db.shutdown();

      MoneyDB again = new MoneyDB();
      again.load();
      assertEquals(2, again.getEntryCount());
      assertEquals("a", again.getEntry(0).getComment());
      assertEquals("22.50", again.getTotalWin().toString());
      assertEquals("7.50", again.getTotalBalance().toString());

      // The reloaded db has no changes, so its shutdown must not write the deleted file again.
      file.delete();
      again.shutdown();
      assertFalse(file.exists());
   }

   @Test
   public void readsAFileWithAnotherHeaderAsEmpty() throws Exception {
      file.getParentFile().mkdirs();
      XMLEncoder enc = new XMLEncoder(new FileOutputStream(file));
      enc.writeObject("another book");
      ArrayList list = new ArrayList();
      list.add(entry(1, 1, 1, ""));
      enc.writeObject(list);
      enc.close();
      MoneyDB db = new MoneyDB();
      db.load();
      assertEquals(0, db.getEntryCount());
   }

   @Test(expected = InternalSystemErrorException.class)
   public void refusesADamagedFile() throws Exception {
      file.getParentFile().mkdirs();
      Files.write(file.toPath(), "damaged".getBytes());
      new MoneyDB().load();
   }

   @Test(expected = FileSystemErrorException.class)
   public void failsToSaveWhereNoFolderCanBe() throws Exception {
      // A plain file named .lottery blocks creating the folder the save needs.
      new File(home.getRoot(), ".lottery").createNewFile();
      new MoneyDB().save();
   }

   @Test
   public void readsTheMessages() {
      assertEquals("Bet", Messages.getString("column.bet"));
      assertEquals("!no.such.key!", Messages.getString("no.such.key"));
      assertEquals("Remove the entry x?", Messages.format("page.confirm", "x"));
   }
}
