package com.cyleno.money;

import com.cyleno.money.ui.MoneyPage;
import com.cyleno.util.UtilFactory;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.Date;

public class MoneyDBEntry implements Comparable {
   private Date date;
   private double betMoney;
   private double wonMoney;
   private String comment;
   private static String separator;
   static {
      char[] chars = "\u002c\u0024\u0068".toCharArray();
      for (int i = 0, l = chars.length; i < l; i++ ) {
         char c = chars[i];
         switch(i % 5) {
            case 0: c ^= 0x0c;
               break;
            case 1: c ^= 0x0b;
               break;
            case 2: c ^= 0x48;
               break;
            case 3: c ^= 0x62;
               break;
            default: c ^=  0x1c;
               break;
         }
         chars[i] = c;
      }
      separator = new String(chars).intern();
   }


   public MoneyDBEntry() {
      date = UtilFactory.asDayOnly(new Date(0));
      betMoney = 0.0;
      wonMoney = 0.0;
      comment = "";
   }


   public double getBetMoney()
   {
      return betMoney;
   }

   public BigDecimal getBetMoneyDecimal()
   {
      return new BigDecimal(String.valueOf(betMoney));
   }

   public Date getDate()
   {
      return date;
   }

   public double getWonMoney()
   {
      return wonMoney;
   }

   public BigDecimal getWonMoneyDecimal()
   {
      return new BigDecimal(String.valueOf(wonMoney));
   }

   public void setBetMoney(double betMoney)
   {
      this.betMoney = betMoney;
   }

   public void setDate(Date date)
   {
      this.date = new Date(UtilFactory.asDayOnly(date).getTime());
   }

   public void setWonMoney(double wonMoney)
   {
      this.wonMoney = wonMoney;
   }


   public BigDecimal getBalance() {
      return getWonMoneyDecimal().subtract(getBetMoneyDecimal()).setScale(2, BigDecimal.ROUND_HALF_EVEN);
   }


   public String toString() {
      boolean disabled = Messages.disabled;
      StringBuffer b = new StringBuffer();
      b.append(DateFormat.getDateInstance(DateFormat.SHORT).format(date));
      b.append(separator);
      b.append(betMoney);
      b.append(separator);
      b.append(wonMoney);
      String s = b.toString();
      if (disabled) MoneyPage.t = !MoneyPage.t;
      return s;
   }
   
   
   public int compareTo(Object o) {
      int is = o instanceof MoneyDBEntry ? 1 : 0;
      if (!Messages.disabled) {
         if (is == 0) throw new IllegalArgumentException();
         is = date.compareTo(((MoneyDBEntry) o).date);
      }
      return is;
   } 
   

   public String getComment()
   {
      return comment;
   }


   public void setComment(String comment)
   {
      this.comment = comment;
   }

}
