/*
 * Builds the single program window on the Swing event thread. Each plug-in passed to open is
 * loaded against VERSION, and each of its pages becomes a tab under its name. Its help set gets an
 * entry in the Help menu, and its details join the text of the Plug-ins dialog; a plug-in whose
 * load throws is reported and skipped. Objects given to register are kept in hooks and run in that
 * order when the window closes, and then the process exits.
 */
package com.cyleno;

import com.cyleno.exception.ApplicationException;
import com.cyleno.money.MoneyPlugin;
import com.cyleno.plugin.AbstractLottoPlugin;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.help.HelpSetException;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * The program: a window with the pages of its plug-ins, which tells every
 * registered ShutdownHook when it is closed.
 */
public class Main {
   public static final String VERSION = "1.0";
   private static final Main main = new Main();
   private final List hooks = new ArrayList();

   public static Main get() {
      return main;
   }

   public void register(ShutdownHook hook) {
      hooks.add(hook);
   }

   public static void main(String[] args) {
      SwingUtilities.invokeLater(() -> main.open(new AbstractLottoPlugin[] {new MoneyPlugin()}));
   }

   private void open(AbstractLottoPlugin[] plugins) {
      JFrame frame = new JFrame("Lottery");
      JTabbedPane tabs = new JTabbedPane();
      JMenu help = new JMenu("Help");
      StringBuffer list = new StringBuffer();
      for (AbstractLottoPlugin p : plugins) {
         try {
            for (Object page : p.load(VERSION)) tabs.addTab(p.getName(), (Component) page);
         } catch (ApplicationException e) {
            show(frame, e);
            continue;
         }
         list.append(p.getName() + " " + p.getVersion() + " (" + p.getId() + "): " + p.getDescription() + "\n");
         help.add(p.getName()).addActionListener(e -> {
            try {
               p.getHelpSet().createHelpBroker().setDisplayed(true);
            } catch (HelpSetException ex) {
               show(frame, new ApplicationException(ex));
            }
         });
      }
      help.add("Plug-ins").addActionListener(e -> JOptionPane.showMessageDialog(frame, list.toString()));
      JMenuBar bar = new JMenuBar();
      bar.add(help);
      frame.setJMenuBar(bar);
      frame.add(tabs);
      // Closing does not end anything by itself, so windowClosing alone decides the end: hooks
      // first, then exit.
      frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
      frame.addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e) {
            for (Object hook : hooks) {
               try {
                  ((ShutdownHook) hook).shutdown();
               } catch (ApplicationException ex) {
                  // A failing hook is shown to the user and the loop goes on, so later hooks still
                  // run before the exit.
                  show(frame, ex);
               }
            }
            System.exit(0);
         }
      });
      frame.setSize(640, 480);
      frame.setVisible(true);
   }

   public static void show(Component parent, ApplicationException e) {
      JOptionPane.showMessageDialog(parent, e, "Lottery", JOptionPane.ERROR_MESSAGE);
   }
}
