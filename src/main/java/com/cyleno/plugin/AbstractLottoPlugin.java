/*
 * Fixes the calls the program makes on a plug-in: load checks the required program version, then
 * runs onLoad and only after it getAppPages. getHelpSet looks the named help set up through the
 * plug-in class's own class loader.
 */
package com.cyleno.plugin;

import com.cyleno.exception.ApplicationException;

import java.util.Collection;

import javax.help.HelpSet;
import javax.help.HelpSetException;

/**
 * What the program calls on a plug-in.
 */
public abstract class AbstractLottoPlugin {
   protected abstract void onLoad() throws ApplicationException;

   protected abstract Collection getAppPages();

   protected abstract String getHelpSetName();

   public abstract String getVersion();

   public abstract String getId();

   public abstract String getDescription();

   public abstract String getName();

   public abstract String getRequiredAppVersion();


   /**
    * Loads the plug-in and returns its pages; refused when it needs a newer
    * version of the program than appVersion.
    */
   public final Collection load(String appVersion) throws ApplicationException {
      String[] need = getRequiredAppVersion().split("\\.");
      String[] have = appVersion.split("\\.");
      // Parts are compared as numbers from the left and the first unequal pair decides: need 1.10
      // against 1.9 gives 10 > 9, so it is refused. A part missing in appVersion counts as 0.
      for (int i = 0; i < need.length; i++) {
         int n = Integer.parseInt(need[i]);
         int h = i < have.length ? Integer.parseInt(have[i]) : 0;
         if (n < h) break;
         if (n > h) throw new ApplicationException("The plug-in " + getId() + " needs version "
            + getRequiredAppVersion() + " of the program, this is " + appVersion + ".");
      }
      onLoad();
      return getAppPages();
   }


   public final HelpSet getHelpSet() throws HelpSetException {
      ClassLoader cl = getClass().getClassLoader();
      return new HelpSet(cl, HelpSet.findHelpSet(cl, getHelpSetName()));
   }
}
