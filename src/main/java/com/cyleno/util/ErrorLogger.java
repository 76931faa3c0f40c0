/*
 * Prints an exception's stack trace to standard error and records nothing else.
 */
package com.cyleno.util;

public class ErrorLogger {
   public static void log(Exception e) {
      e.printStackTrace();
   }
}
