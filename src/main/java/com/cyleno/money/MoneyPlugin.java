package com.cyleno.money;

import com.cyleno.exception.ApplicationException;
import com.cyleno.money.ui.MoneyPage;
import com.cyleno.plugin.AbstractLottoPlugin;

import java.util.ArrayList;
import java.util.Collection;

public class MoneyPlugin extends AbstractLottoPlugin {
   private static final String[] strings;
   static {
      strings = new String[] {t(new char[] {                 }), t(new char[] {    }), t(new char[] {     }), t(new char[] {                          }), t(new char[] {     }), t(new char[] {   })};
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
