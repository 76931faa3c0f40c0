/*
 * Wraps a cause in an ApplicationException subtype that callers can catch separately.
 */
package com.cyleno.exception;

public class FileSystemErrorException extends ApplicationException {
   public FileSystemErrorException(Throwable cause) {
      super(cause);
   }
}
