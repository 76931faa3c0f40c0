/*
 * Wraps a cause in a distinct ApplicationException subtype, shown like others.
 */
package com.cyleno.exception;

public class InternalSystemErrorException extends ApplicationException {
   public InternalSystemErrorException(Throwable cause) {
      super(cause);
   }
}
