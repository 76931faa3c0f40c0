package com.cyleno.exception;

/**
 * An error that the program shows to the user.
 */
public class ApplicationException extends Exception {
   public ApplicationException(String message) {
      super(message);
   }

   public ApplicationException(Throwable cause) {
      super(cause);
   }
}
