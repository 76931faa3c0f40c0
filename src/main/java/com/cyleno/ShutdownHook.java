package com.cyleno;

import com.cyleno.exception.ApplicationException;

/**
 * Something that is told by the program when it ends.
 */
public interface ShutdownHook {
   void shutdown() throws ApplicationException;

   void reset();
}
