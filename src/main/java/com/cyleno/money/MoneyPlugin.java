package com.cyleno.money;

import com.cyleno.exception.ApplicationException;
import com.cyleno.money.ui.MoneyPage;
import com.cyleno.plugin.AbstractLottoPlugin;

import java.util.ArrayList;
import java.util.Collection;

public class MoneyPlugin extends AbstractLottoPlugin {
   private static final String[] strings;
   static {
      strings = new String[] {t(new char[] {0x35, 0x2c, 0x31, 0x70, 0x7f, 0x2f, 0x2f, 0x39, 0x31, 0x73, 0x79, 0x2e, 0x33, 0x31, 0x79, 0x2f, 0x6c, 0x34, 0x3a, 0x70, 0x26, 0x6c, 0x31, 0x30, 0x72, 0x33, 0x3a, 0x72, 0x37, 0x6f}),
         t(new char[] {0x67, 0x6d, 0x6c}), t(new char[] {0x3b, 0x2c, 0x32, 0x3a, 0x65}),
         t(new char[] {0x26, 0x2f, 0x29, 0x38, 0x75, 0x38, 0x6d, 0x38, 0x3a, 0x6f, 0x35, 0x31, 0x35, 0x2f, 0x68, 0x3f, 0x2c, 0x32}),
         t(new char[] {0x26, 0x2f, 0x29, 0x38, 0x75, 0x38, 0x6d, 0x32, 0x3e, 0x71, 0x33}), t(new char[] {0x67, 0x6d, 0x6c})};
   }

   
   protected void onLoad() throws ApplicationException {
      Messages.initialize();
   }
   

  /**
   * Gibt den Namen des Hilfe-HelpSetFiles zurück.
   */
   protected String getHelpSetName() {
      return strings[0];
   }


  /**
   * Gibt die Version des Plugins zurück.
   */
   public String getVersion() {
      return strings[1];
   }


  /**
   * Kennung des Plugins.
   */
   public String getId() {
      return strings[2];
   }


  /**
   * Gibt eine kurze Beschreibung des Plugins zurück.
   */
   public String getDescription() {
      return Messages.getString(strings[3]);
   }
   
   
  /**
   * Bezeichnung des Plugins.
   */
   public String getName() {
      return Messages.getString(strings[4]);
   }


  /**
   * Gibt die benötigte Version der Anwendung zurück.
   */
   public String getRequiredAppVersion() {
      return strings[5];
   }


   protected Collection getAppPages() {
      ArrayList<MoneyPage> pages = new ArrayList(1);
      pages.add(new MoneyPage());
      return pages;
   }


   private static String t(char[] chars) {
      for (int i = 0, l = chars.length; i < l; i++ ) {
         char c = chars[i];
         switch(i % 5) {
            case 0: c ^= 0x56; break;
            case 1: c ^= 0x43; break;
            case 2: c ^= 0x5c; break;
            case 3: c ^= 0x5f; break;
            default: c ^= 0x1c; break;
         }
         chars[i] = c;
      }
      return new String(chars).intern();
   }
}
