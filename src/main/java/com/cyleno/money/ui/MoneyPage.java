/*
 * Shows the money book as a table with add, edit and remove buttons and a label of totals. The
 * page owns one MoneyDB, loaded once in the constructor, which the table model reads. Every change
 * goes through store or remove, which change the db and then call refresh, so the model is told,
 * the wanted row is selected and the totals are recomputed. Shown rows are mapped to db indexes
 * through getRealRowIndex, since the shown order can differ from the db order.
 */
package com.cyleno.money.ui;

import com.cyleno.Main;
import com.cyleno.exception.ApplicationException;
import com.cyleno.money.Messages;
import com.cyleno.money.MoneyDB;
import com.cyleno.money.MoneyDBEntry;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The money book: the days with the money bet and won, and the totals.
 */
public class MoneyPage extends JPanel {
  public static boolean t;

  MoneyDB db = new MoneyDB();
  MoneyDBTableModel model = new MoneyDBTableModel(db);
  MoneyDBTable table = new MoneyDBTable(model);
  JLabel totals = new JLabel();
  private DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT);

  public MoneyPage() {
    super(new BorderLayout());
    try {
      // A load error is shown without a parent window, and the page is still built on whatever the
      // db then holds.
      db.load();
    } catch(ApplicationException e) {
      Main.show(null, e);
    }
    table.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        if(e.getClickCount() == 2 && selected() != null) edit(selected());
      }
    });
    JPanel buttons = new JPanel();
    button(buttons, "page.add", e -> edit(null));
    button(buttons, "page.edit", e -> {
      if(selected() != null) edit(selected());
    });
    button(buttons, "page.remove", e -> {
      MoneyDBEntry entry = selected();
      if(entry != null && JOptionPane.showConfirmDialog(this, Messages.format("page.confirm", entry),
          Messages.getString("page.remove"), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
        remove(entry);
      }
    });
    buttons.add(totals);
    add(new JScrollPane(table), BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
    refresh(-1);
  }

  private void button(JPanel panel, String key, ActionListener action) {
    JButton button = new JButton(Messages.getString(key));
    button.addActionListener(action);
    panel.add(button);
  }

  private MoneyDBEntry selected() {
    int row = table.getSelectedRow();
    // The selected row is a shown row; getRealRowIndex turns it into the db index, so a sorted
    // table still edits the right entry.
    return row < 0 ? null : db.getEntry(model.getRealRowIndex(row));
  }

  /**
   * Asks for the values of old (null: a new entry) until they can be stored or the user cancels.
   */
  private void edit(MoneyDBEntry old) {
    MoneyDBEntry e = old == null ? new MoneyDBEntry() : old;
    // An edit starts from the old entry's day, a new entry from today.
    JTextField day = new JTextField(format.format(old == null ? new Date() : old.getDate()));
    JTextField bet = new JTextField(e.getBetMoneyDecimal().toString());
    JTextField won = new JTextField(e.getWonMoneyDecimal().toString());
    JTextField comment = new JTextField(e.getComment());
    Object[] form = new Object[] {Messages.getString("column.date"), day, Messages.getString("column.bet"), bet,
      Messages.getString("column.won"), won, Messages.getString("column.comment"), comment};
    String title = Messages.getString(old == null ? "page.add" : "page.edit");
    // After a failed store the same form comes back with the typed text kept; the error message
    // gets today's date written in the expected format.
    while(JOptionPane.showConfirmDialog(this, form, title, JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
      if(store(old, day.getText(), bet.getText(), won.getText(), comment.getText())) return;
      JOptionPane.showMessageDialog(this, Messages.format("page.wrong", format.format(new Date())), title,
        JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Stores the values in place of old (null: a new entry); an entry of the same day is replaced.
   * Returns false and stores nothing when a value can't be read.
   */
  boolean store(MoneyDBEntry old, String day, String bet, String won, String comment) {
    // A fresh entry is filled, so old stays untouched when a value fails to parse.
    MoneyDBEntry e = new MoneyDBEntry();
    try {
      e.setDate(format.parse(day));
      // BigDecimal rejects text such as "ten" or an empty string with NumberFormatException; trim
      // lets surrounding spaces pass.
      e.setBetMoney(new BigDecimal(bet.trim()).doubleValue());
      e.setWonMoney(new BigDecimal(won.trim()).doubleValue());
    } catch(ParseException | NumberFormatException ex) {
      return false;
    }
    e.setComment(comment);
    // Old is removed before the new entry is added, and addEntry's returned index tells refresh
    // which row to select.
    if(old != null) db.removeEntry(old);
    refresh(db.addEntry(e));
    return true;
  }

  void remove(MoneyDBEntry e) {
    db.removeEntry(e);
    refresh(-1);
  }

  /**
   * Shows the changed book with the entry at index idx selected (-1: none), and its totals.
   */
  private void refresh(int idx) {
    // The model is told first, so getRealRowIndex already reflects the changed rows in the search
    // below.
    model.fireTableDataChanged();
    for(int row = 0; row < model.getRowCount(); row++) {
      if(model.getRealRowIndex(row) == idx) {
        table.setRowSelectionInterval(row, row);
        table.scrollRectToVisible(table.getCellRect(row, 0, true));
      }
    }
    totals.setText(Messages.format("page.totals", db.getTotalBet(), db.getTotalWin(), db.getTotalBalance()));
  }
}
