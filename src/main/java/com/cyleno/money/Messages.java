package com.cyleno.money;

import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.Vector;

public class Messages {
   private static final String bundleName = tos(new char[] {0x5c, 0x62, 0x6b, 0x2e, 0x61, 0x46, 0x61, 0x63, 0x6f, 0x6d, 0x10, 0x60, 0x69, 0x6f, 0x67, 0x46, 0x22, 0x6b, 0x64, 0x71, 0x4c, 0x6c, 0x61, 0x64, 0x71});
   private static ResourceBundle bundle = null;
   private static boolean ready = true;
   private static final int DEFAULT_CAPACITY = 4;
   static Class loaderClass = null;
   public static boolean disabled = false;
   private static final String[] strings;
   static {
      strings = new String[] {tos(new char[] {0x5c, 0x62, 0x6b, 0x2f, 0x61, 0x46, 0x61, 0x63, 0x6f, 0x6d, 0x11, 0x60, 0x69, 0x6f, 0x67, 0x46, 0x23, 0x4b, 0x64, 0x71, 0x4c, 0x6c, 0x61, 0x64, 0x71}),
         tos(new char[] {0x7c, 0x6c, 0x68, 0x6f, 0x6d, 0x4b, 0x2d, 0x74, 0x64, 0x63, 0x5b, 0x2d, 0x72, 0x69, 0x67, 0x1f, 0x60, 0x69, 0x6f, 0x67, 0x46, 0x2d, 0x6b, 0x64, 0x71, 0x4c, 0x6c, 0x61, 0x64, 0x71}),
         tos(new char[] {0x11, 0x7d, 0x74, 0x6e, 0x72, 0x5a, 0x7f, 0x72, 0x68, 0x67, 0x4c})};
   }

   
   private Messages() {
   }


   public static String getString(String key) {
      String s = lookup(key);
      if (!disabled) {
         if (s == null) s = '!' + key + '!';
      }
      return s;
   }

   public static String formatEx(String key, int no, Object a0) {
      String s = lookup(key + no);
      if (!disabled) {
         if (s == null) return null;
         s = MessageFormat.format(s, new Object[] {a0});
      }
      return s;
   }
   
   public static String formatEx(String key, int no, Object a0, Object a1) {
      String s = lookup(key + no);
      if (!disabled) {
         if (s == null) return null;
         s = MessageFormat.format(s, new Object[] {a0, a1});
      }
      return s;
   }
   
   public static String format(String key, Object a0) {
      return MessageFormat.format(getString(key), new Object[] {a0});
   }
   
   public static String format(String key, Object a0, Object a1) {
      return MessageFormat.format(getString(key), new Object[] {a0, a1});
   }

   public static String format(String key, Object a0, Object a1, Object a2) {
      return MessageFormat.format(getString(key), new Object[] {a0, a1, a2});
   }

   public static String format(String key, Object a0, Object a1, Object a2, Object a3) {
      return MessageFormat.format(getString(key), new Object[] {a0, a1, a2, a3});
   }


   private static String lookup(String key) {
      ResourceBundle bundle = null;
      if (ready) {
         if (!disabled && Messages.bundle == null) initialize();
      }
      try {
         bundle = Messages.bundle;
         if (bundle == null) return null;
         return bundle.getString(key);
      } catch (Throwable ex) {
         return null;
      }
   }


   public static void initialize() {
      Class c = loaderClass;
      if (!disabled) {
         if (c == null) {
            try {
               c = Class.forName(strings[0]);
            }
            catch (ClassNotFoundException ex) {
               throw new NoClassDefFoundError(ex.getMessage());
            }
            loaderClass = c;
         }
      }
      ClassLoader cl = c.getClassLoader();
      if (!ready || bundle != null) return;
      ready = false;
      try {
         Vector names = candidateNames(bundleName, Locale.getDefault());
         // the most specific locale name is tried first
         int i = names.size() - 1;
         boolean probe = disabled;
         while (true) {
            if (probe) {
               InputStream in = cl.getResourceAsStream(names.get(i) + strings[2]);
               if (!disabled) {
                  if (in == null) {
                     i--;
                     probe = false;
                     continue;
                  }
                  bundle = new PropertyResourceBundle(in);
               }
               in.close();
               return;
            }
            if (i < 0) {
               if (!disabled && bundle == null)
                  bundle = ResourceBundle.getBundle(bundleName, Locale.getDefault(), cl);
               return;
            }
            probe = true;
         }
      } catch (Throwable ex) {
         System.err.println(strings[1]);
      }
   }


   private static Vector candidateNames(String base, Locale locale) {
      Vector names = new Vector(DEFAULT_CAPACITY);
      String lang = locale.getLanguage();
      int languageLength = lang.length();
      String country = locale.getCountry();
      int countryLength = country.length();
      String variant = locale.getVariant();
      int variantLength = variant.length();
      if (disabled) return names;
      names.addElement(base);
      if (languageLength + countryLength + variantLength == 0) return names;
      StringBuffer buffer = new StringBuffer (base);
      buffer.append('_');
      buffer.append(lang);
      if (languageLength > 0) names.addElement(buffer.toString());
      if (countryLength + variantLength == 0) return names;
      buffer.append('_');
      buffer.append(country);
      if (countryLength > 0) names.addElement(buffer.toString());
      if (variantLength == 0) return names;
      buffer.append('_');
      buffer.append(variant);
      names.addElement(buffer.toString());
      return names;
   }


   private static String tos(char[] chars) {
      for (int i = 0, l = chars.length; i < l; i++ ) {
         char c = chars[i];
         switch(i % 5) {
            case 0: c ^= 0x3f; break;
            case 1: c ^= 0x0d; break;
            case 2: c ^= 0x06; break;
            case 3: c ^= 0x01; break;
            default: c ^= 0x02; break;
         }
         chars[i] = c;
      }
      return new String(chars).intern();
   }
}
