package com.cyleno;

import java.io.File;

/**
 * The program's data: its folder lies under the user's home.
 */
public class Lottery {
   private static final Lottery lottery = new Lottery();

   public static Lottery get() {
      return lottery;
   }

   public File getDir() {
      return new File(System.getProperty("user.home"), ".lottery");
   }
}
