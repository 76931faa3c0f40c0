/*
 * Checks the program with the user home pointed at a temporary folder, so anything written lands
 * there. The money plug-in loads against VERSION with a single MoneyPage, its name and its help
 * set. A plug-in needing 1.10 is refused by program 1.9, which shows that parts compare as numbers
 * and not as text. asDayOnly cuts the last millisecond of a day back to that day's midnight.
 */
package com.cyleno;

import static org.junit.Assert.*;

import com.cyleno.exception.ApplicationException;
import com.cyleno.money.MoneyPlugin;
import com.cyleno.money.ui.MoneyPage;
import com.cyleno.util.UtilFactory;

import java.util.Collection;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
   @Rule
   public TemporaryFolder home = new TemporaryFolder();

   @Before
   public void setUp() {
      System.setProperty("user.home", home.getRoot().getPath());
   }

   @Test
   public void loadsTheMoneyPlugin() throws Exception {
      MoneyPlugin plugin = new MoneyPlugin();
      Collection pages = plugin.load(Main.VERSION);
      assertEquals(1, pages.size());
      assertTrue(pages.iterator().next() instanceof MoneyPage);
      assertEquals("Money", plugin.getName());
      assertNotNull(plugin.getHelpSet());
   }

   @Test(expected = ApplicationException.class)
   public void refusesAPluginForANewerProgram() throws Exception {
      new MoneyPlugin() {
         public String getRequiredAppVersion() {
            return "1.10";
         }
      }.load("1.9");
   }

   @Test
   public void asDayOnlyKeepsTheDay() {
      GregorianCalendar last = new GregorianCalendar(2026, 11, 24, 23, 59, 59);
      last.set(GregorianCalendar.MILLISECOND, 999);
      assertEquals(new GregorianCalendar(2026, 11, 24).getTime(), UtilFactory.asDayOnly(last.getTime()));
   }
}
