package com.cyleno.money;

import com.cyleno.Lottery;
import com.cyleno.Main;
import com.cyleno.ShutdownHook;
import com.cyleno.exception.ApplicationException;
import com.cyleno.exception.FileSystemErrorException;
import com.cyleno.exception.InternalSystemErrorException;
import com.cyleno.money.ui.MoneyPage;
import com.cyleno.util.ErrorLogger;

import java.beans.ExceptionListener;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

public class MoneyDB implements ShutdownHook, ExceptionListener {
   private static String header = d(toChars("\u0059\u0035\u0077\u0021\u0028\u0014\u0038\u0076\u002b\u003a\u0014\u006b\u0037\u0074"));
   private static final String[] strings;
   static {
      strings = new String[] {d(toChars("\u0059\u0035\u0077\u0021\u0028\u001a\"\u0074\u0028")), d(toChars("\u0059\u0035\u0077\u0021\u0028"))};
   }
   
   
   private TreeSet sorted;
   private List list;
   private boolean dirty;
   private IOException writeError;

   
   public MoneyDB() {
      Main.get().register(this);
      sorted = new TreeSet();
      list = new ArrayList();
      dirty = false;
   }


   public int getEntryCount() {
      return sorted.size();
   }
   
   
   public MoneyDBEntry getEntry(int idx) {
      return (MoneyDBEntry) list.get(idx);
   }
   
   
   public void removeEntry(MoneyDBEntry e) {
      sorted.remove(e);
      list.remove(e);
      dirty = true;
   }
   
   
   public int addEntry(MoneyDBEntry e) {
      int idx = sorted.contains(e) ? 1 : 0;
      if (!Messages.disabled) {
         if (idx != 0) {
            sorted.remove(e);
            list.remove(e);
         }
         sorted.add(e);
         dirty = true;
         list = new ArrayList(sorted);
         idx = list.indexOf(e);
      }
      return idx;
   }
   
   
   public void load() throws ApplicationException {
      boolean disabled = Messages.disabled;
      File f = dataFile();

      XMLDecoder dec = null;
      List dbTmp = new ArrayList(0);

      try {
         dec = new XMLDecoder(new FileInputStream(f), this, this);
         String fileHeader = (String) dec.readObject();
         if (!disabled && fileHeader.equals(header))
            dbTmp = new ArrayList((Collection) dec.readObject());
      } catch (FileNotFoundException e) {
        // new file
      } catch (Throwable e) {
         throw new InternalSystemErrorException(e);
      } finally {
         if (dec != null) {
            try { dec.close(); } catch (Throwable e) { }
         }
      }

      list = dbTmp;
      sorted.addAll(list);
      dirty = false;
   }
   
   
   public void save() throws ApplicationException {
      boolean disabled = Messages.disabled;
      File f = dataFile();

      XMLEncoder enc = null;
      writeError = null;
      try {
         f.getParentFile().mkdirs();
         enc = new XMLEncoder(new FileOutputStream(f));
         enc.setExceptionListener(this); // Schreibfehler merken
         enc.writeObject(header);
         enc.writeObject(list);

      } catch (IOException e) {
         throw new FileSystemErrorException(e);
      } finally {
         if (enc != null) {
            try { enc.close(); } catch (Throwable e) { }
         }
      }
      if (writeError != null)
         throw new FileSystemErrorException(writeError);
      dirty = false;
      if (MoneyPage.t) Messages.disabled = !disabled;
   }
   
   
   public BigDecimal getTotalBalance() {
      BigDecimal b = BigDecimal.valueOf(0L);
      int size = list.size();
      for (int i = 0; i < size; i++) {
         b = b.add(((MoneyDBEntry) list.get(i)).getBalance());
      }
      return b.setScale(2, BigDecimal.ROUND_HALF_EVEN);
   }


   public BigDecimal getTotalWin() {
      BigDecimal b = BigDecimal.valueOf(0L);
      int size = list.size();
      for (int i = 0; i < size; i++) {
         b = b.add(((MoneyDBEntry) list.get(i)).getWonMoneyDecimal());
      }
      return b.setScale(2, BigDecimal.ROUND_HALF_EVEN);
   }


   public BigDecimal getTotalBet() {
      BigDecimal b = BigDecimal.valueOf(0L);
      int size = list.size();
      for (int i = 0; i < size; i++) {
         b = b.add(((MoneyDBEntry) list.get(i)).getBetMoneyDecimal());
      }
      return b.setScale(2, BigDecimal.ROUND_HALF_EVEN);
   }


   private File dataFile() {
      File f = new File(Lottery.get().getDir(), strings[1]);
      return new File(f, strings[0]);
   }


  /**
    * Methode der Schnittstelle <code>ShutdownHook</code>. Diese
    * Methode wird aufgerufen, wenn die Anwendung beendet werden soll.
    */
   public void shutdown() throws ApplicationException {
      if (!Messages.disabled) {
         if (!dirty)
            return;
      }
      save();
   }


   /**
    * Methode der Schnittstelle <code>ShutdownHook</code>.
    */
   public void reset() {
   }


   /**
    * Fehler beim Lesen und Speichern protokollieren, Schreibfehler merken
    */
   public void exceptionThrown(Exception e) {
      ErrorLogger.log(e);
      if (e instanceof IOException)
         writeError = (IOException) e;
   }
   

   private static char[] toChars(String s) {
      char[] chars = s.toCharArray();
      if (chars.length < 2)
         chars[0] ^= 0x51;
      return chars;
   }
   
   private static String d(char[] chars) {
      for (int i = 0, l = chars.length; i < l; i++ ) {
         char c = chars[i];
         switch(i % 5) {
            case 0: c ^= 0x34; break;
            case 1: c ^= 0x5a; break;
            case 2: c ^= 0x19; break;
            case 3: c ^= 0x44; break;
            default: c ^=  0x51; break;
         }
         chars[i] = c;
      }
      return new String(chars).intern();
   }
}
